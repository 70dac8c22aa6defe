/*
 * Holds values read from config.yml and builds items from them through the plugin's version hook.
 * The values are capture and release sounds, a blacklist of entity types, and two item templates.
 * buildCapture makes a capture item tagged with a mobUse integer. buildRelease makes a release
 * item that stores the entity's saved data, its type name as the EntityTag id, and its numeric
 * type id.
 */
package pt.velsavik.spigot.mobcapture.config;

import com.google.common.base.Enums;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

import pt.velsavik.spigot.mobcapture.MobCapture;
import pt.velsavik.spigot.mobcapture.framework.api.nbt.ItemNBTCompound;
import pt.velsavik.spigot.mobcapture.framework.api.nbt.NBTCompound;
import pt.velsavik.spigot.mobcapture.framework.config.AbstractConfig;
import pt.velsavik.spigot.mobcapture.framework.item.ConfigItem;
import pt.velsavik.spigot.mobcapture.framework.item.ItemBuilder;
import pt.velsavik.spigot.mobcapture.framework.item.meta.MetaBuilder;
import pt.velsavik.spigot.mobcapture.framework.message.Message;

public class ConfigMain extends AbstractConfig {

    private MobCapture plugin;

    public Sound captureSound;
    public Sound releaseSound;
    public List<EntityType> blackList = new ArrayList<>();

    public ConfigItem captureItem = new ConfigItem(new MaterialData(Material.MONSTER_EGG), "Capture");
    /**
     * The release template registers a mob variable on its name and on each lore line before
     * storing them, which lets buildRelease fill in the entity type name.
     */
    public ConfigItem releaseItem = new ConfigItem(new MaterialData(Material.MONSTER_EGG), "Release") {

        @Override
        public void setName(Message name) {
            name.createVariable("mob");
            super.setName(name);
        }

        @Override
        public void addLore(Message lore) {
            lore.createVariable("mob");
            super.addLore(lore);
        }
    };

    public ConfigMain(MobCapture plugin) {
        super("config.yml", "Main config");
        this.plugin = plugin;
    }

    @Override
    protected void loadValues() {
        ConfigurationSection sounds = config.getConfigurationSection("sounds");
        ConfigurationSection capture = config.getConfigurationSection("capture");
        ConfigurationSection release = config.getConfigurationSection("release");

        // An unknown sound name becomes null here instead of throwing, and the sounds, capture and
        // release sections must exist or the reads below fail.
        captureSound = Enums.getIfPresent(Sound.class, sounds.getString("capture")).orNull();
        releaseSound = Enums.getIfPresent(Sound.class, sounds.getString("release")).orNull();

        // The list object is kept across reloads, so without this clear each reload would append
        // its types again.
        blackList.clear();

        for (String key : config.getStringList("blocked-types")) {
            // Names that fromName does not recognise return null and are skipped without any
            // warning.
            EntityType type = EntityType.fromName(key);

            if (type != null) {
                blackList.add(type);
            }
        }

        // Both templates are long-lived objects, so their lore lists are emptied before their
        // sections are read again.
        captureItem.getLore().clear();
        captureItem.load(capture);
        releaseItem.getLore().clear();
        releaseItem.load(release);
    }

    public ItemStack buildCapture() {
        ItemBuilder itemBuilder = new ItemBuilder(captureItem.getMaterial().getItemType())
                .withDurability(captureItem.getMaterial().getData());
        MetaBuilder metaBuilder = itemBuilder.buildMeta();

        metaBuilder.withDisplayName(captureItem.getName().buildMessage());

        List<String> lore = new LinkedList<>();

        for (Message message : captureItem.getLore()) {
            lore.add(message.buildMessage());
        }

        // Lore is set only when at least one line exists, so an empty lore section leaves the item
        // with no lore.
        if (!lore.isEmpty()) {
            metaBuilder.withLore(lore);
        }

        ItemStack itemStack = metaBuilder
                .item()
                .build();
        // The cast requires the hook to return an ItemNBTCompound for an ItemStack, and the caller
        // gets the stack returned by applyChanges, which carries the tag.
        NBTCompound compound = plugin.getVersionHook().getNBTCompound(itemStack);
        compound.setInt("mobUse", 420);

        return ((ItemNBTCompound)compound).applyChanges();
    }

    public ItemStack buildRelease(Entity entity) {
        ItemBuilder itemBuilder = new ItemBuilder(releaseItem.getMaterial().getItemType())
                .withDurability(releaseItem.getMaterial().getData());
        MetaBuilder metaBuilder = itemBuilder.buildMeta();

        // The entity type name is the value for the mob variable, in both the display name and
        // every lore line.
        metaBuilder.withDisplayName(releaseItem.getName().buildMessage(entity.getType().getName()));

        List<String> lore = new LinkedList<>();

        for (Message message : releaseItem.getLore()) {
            lore.add(message.buildMessage(entity.getType().getName()));
        }

        if (!lore.isEmpty()) {
            metaBuilder.withLore(lore);
        }

        ItemStack itemStack = metaBuilder
                .item()
                .build();
        NBTCompound compound = plugin.getVersionHook().getNBTCompound(itemStack);

        NBTCompound entityTagCompound = plugin.getVersionHook().newNBTCompound();
        // EntityTag holds only the type name under id, and the full entity data is stored
        // separately under the mob key.
        entityTagCompound.setString("id", entity.getType().getName());

        NBTCompound entityNbtCompound = plugin.getVersionHook().getNBTCompound(entity);

        // Position, motion and dimension are removed from the copied entity data, so they are not
        // stored with the mob.
        entityNbtCompound.remove("Pos");
        entityNbtCompound.remove("Motion");
        entityNbtCompound.remove("Dimension");

        compound.setCompound("EntityTag", entityTagCompound);
        compound.setCompound("mob", entityNbtCompound);
        // mobType keeps the numeric type id as a short, alongside the name-based EntityTag.
        compound.setShort("mobType", entity.getType().getTypeId());

        return ((ItemNBTCompound)compound).applyChanges();
    }
}
