/*
 * Reads the open and close sounds and the backpack item definition from config.yml, and builds
 * backpack items from them. loadValues resolves the sound names and refills the item's name and
 * lore. buildBackpack fills in the slot and row placeholders and stores the row count through the
 * plugin's version hook. That hook must therefore be set before any item is built.
 */
package pt.velsavik.spigot.advancedbackpacks.config;

import com.google.common.base.Enums;

import java.util.LinkedList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

import pt.velsavik.spigot.advancedbackpacks.AdvancedBackpacks;
import pt.velsavik.spigot.mobcapture.framework.api.nbt.ItemNBTCompound;
import pt.velsavik.spigot.mobcapture.framework.api.nbt.NBTCompound;
import pt.velsavik.spigot.mobcapture.framework.config.AbstractConfig;
import pt.velsavik.spigot.mobcapture.framework.item.ConfigItem;
import pt.velsavik.spigot.mobcapture.framework.item.ItemBuilder;
import pt.velsavik.spigot.mobcapture.framework.item.meta.MetaBuilder;
import pt.velsavik.spigot.mobcapture.framework.message.Message;

public class ConfigMain extends AbstractConfig {

	private final AdvancedBackpacks plugin;

	public Sound openSound, closeSound;

	/**
	 * The default is a chest named "Backpack". The name is stripped of colors, and each lore line
	 * declares the slots variable and then the rows variable, the same order buildBackpack passes
	 * its values in.
	 */
	public ConfigItem backpackItem = new ConfigItem(new MaterialData(Material.CHEST), "Backpack") {
		@Override
		public void setName(Message message) {
			message.stripColors();
			super.setName(message);
		}

		@Override
		public void addLore(Message message) {
			message.createVariable("slots");
			message.createVariable("rows");
			super.addLore(message);
		}
	};

	public ConfigMain(AdvancedBackpacks plugin) {
		super("config.yml", "Main config");
		this.plugin = plugin;
	}

	@Override
	protected void loadValues() {
		ConfigurationSection sounds = config.getConfigurationSection("sounds");
		ConfigurationSection backpack = config.getConfigurationSection("backpack");

		// An unknown sound name gives null rather than an exception, because getIfPresent returns
		// an absent Optional.
		openSound = Enums.getIfPresent(Sound.class, sounds.getString("open")).orNull();
		closeSound = Enums.getIfPresent(Sound.class, sounds.getString("close")).orNull();

		// The lore is emptied before loading, so a reload starts from an empty list.
		backpackItem.getLore().clear();
		backpackItem.load(backpack);
	}

	public ItemStack buildBackpack(int rows) {
		// The configured material data becomes the item's durability, so data 4 becomes damage 4.
		ItemBuilder itemBuilder = new ItemBuilder(backpackItem.getMaterial().getItemType())
				.withDurability(backpackItem.getMaterial().getData());

		MetaBuilder metaBuilder = itemBuilder.buildMeta();
		metaBuilder.withDisplayName(backpackItem.getName().buildMessage());

		List<String> lore = new LinkedList<>();
		for(Message message : backpackItem.getLore()) {
			// With 4 rows, the slots variable becomes "36" and the rows variable "4", in the order
			// the variables were created.
			lore.add(message.buildMessage(String.valueOf(rows * 9), String.valueOf(rows)));
		}

		// Lore is applied only when at least one line was configured.
		if(!lore.isEmpty()) {
			metaBuilder.withLore(lore);
		}

		// The row count is kept in the item's NBT
		ItemStack itemStack = metaBuilder.item().build();
		NBTCompound compound = plugin.getVersionHook().getNBTCompound(itemStack);
		compound.setInt("rows", rows);
		// The stack returned by applyChanges carries the rows tag, so it is the one handed back
		// instead of itemStack.
		return ((ItemNBTCompound) compound).applyChanges();
	}
}
