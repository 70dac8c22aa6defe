/*
 * Opens backpack items as chest-like inventories on a right click, and lets an anvil recolour a
 * backpack's name. An item counts as a backpack when it matches the configured material and its
 * NBT holds a positive "rows" count. onInteract builds a CustomInventory of rows*9 slots from the
 * stored "items" list. That inventory's onClose writes the contents back into the same NBT
 * compound and puts the rebuilt item into the hand that opened it, while onClick keeps a main-hand
 * backpack from being moved while it is open. onAnvil gives a copy of a backpack renamed in the
 * colour matched by the second anvil item.
 */
package pt.velsavik.spigot.advancedbackpacks.listener;

import com.google.common.base.Strings;

import lombok.RequiredArgsConstructor;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import pt.velsavik.spigot.advancedbackpacks.AdvancedBackpacks;
import pt.velsavik.spigot.advancedbackpacks.Reference;
import pt.velsavik.spigot.advancedbackpacks.anvil.AnvilColors;
import pt.velsavik.spigot.mobcapture.framework.api.VersionHook;
import pt.velsavik.spigot.mobcapture.framework.api.nbt.ItemNBTCompound;
import pt.velsavik.spigot.mobcapture.framework.api.nbt.NBTCompound;
import pt.velsavik.spigot.mobcapture.framework.api.nbt.NBTList;
import pt.velsavik.spigot.mobcapture.framework.inventory.CustomInventory;
import pt.velsavik.spigot.mobcapture.framework.utils.MaterialUtils;

@RequiredArgsConstructor
public class InteractionListener implements Listener {

	private final AdvancedBackpacks plugin;

	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		// Only right clicks open a backpack; left clicks and physical actions fall through
		// untouched.
		if(event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) return;

		Player player = event.getPlayer();
		ItemStack item = event.getItem();
		// An empty hand gives a null item, which getBackpackCompound turns into null, so the
		// short-circuit below never calls getAmount on null.
		NBTCompound compound = getBackpackCompound(item);
		// a stack of backpacks would share one content, so it isn't opened
		if(compound == null || item.getAmount() > 1 || !player.hasPermission(Reference.USE_PERMISSION)) return;

		// Cancelling stops the item's normal right-click use, such as being placed when the
		// configured material is a block.
		event.setCancelled(true);

		VersionHook versionHook = plugin.getVersionHook();
		// The hand is captured here so that onClose writes the backpack back into the same hand,
		// off hand or main hand.
		EquipmentSlot hand = event.getHand();

		// The inventory size comes from the stored row count, so a 2-row backpack opens with 18
		// slots; the item's display name becomes the title.
		CustomInventory inventory = new CustomInventory(compound.getInt("rows") * 9, item.getItemMeta().getDisplayName()) {
			@Override
			public void onClose(InventoryCloseEvent closeEvent) {
				super.onClose(closeEvent);

				// The contents are kept in the backpack's NBT, each item with its slot
				NBTList items = versionHook.newNBTList();
				ItemStack[] contents = closeEvent.getInventory().getContents();
				for(int slot = 0; slot < contents.length; slot++) {
					// Empty slots are skipped, so the list holds only filled slots; five diamonds
					// in slot 3 of 18 give one entry tagged Slot 3.
					if(contents[slot] == null) continue;

					NBTCompound itemCompound = versionHook.serializeItemNBTCompound(contents[slot]);
					// The slot index is kept as a byte and read back with getByte when the
					// backpack is opened again.
					itemCompound.setByte("Slot", (byte) slot);
					items.add(itemCompound);
				}
				// The whole list is replaced, so anything taken out while open is gone from the
				// stored contents.
				compound.setList("items", items);

				// The compound came from the held item, so it is cast back to ItemNBTCompound to
				// rebuild a stack carrying the new NBT; that stack replaces what the hand holds.
				ItemStack backpack = ((ItemNBTCompound) compound).applyChanges();
				if(hand == EquipmentSlot.OFF_HAND) player.getInventory().setItemInOffHand(backpack);
				else player.getInventory().setItemInMainHand(backpack);

				playSound(player, plugin.getMainConfig().closeSound);
			}

			@Override
			public void onClick(InventoryClickEvent clickEvent) {
				// items are moved in and out of a backpack freely, but a backpack held in the main hand stays in its hotbar slot
				int held = player.getInventory().getHeldItemSlot();
				// In this view raw slots 0..size-1 are the backpack, the next 27 the player's main
				// storage and then the 9 hotbar slots, so a 2-row backpack held in hotbar slot 0
				// is raw slot 18 + 27 + 0 = 45; a number-key swap into that hotbar slot is blocked
				// as well. An off-hand backpack is not in these slots, so it is not checked.
				if(hand == EquipmentSlot.HAND && (clickEvent.getHotbarButton() == held || clickEvent.getRawSlot() == clickEvent.getInventory().getSize() + 27 + held)) clickEvent.setCancelled(true);
			}
		};

		// Each stored entry is rebuilt into a stack and placed at the slot saved with it,
		// reversing what onClose wrote.
		NBTList items = compound.getList("items");
		for(int i = 0; i < items.size(); i++) {
			NBTCompound itemCompound = items.get(i);
			ItemStack stored = ((ItemNBTCompound) versionHook.newItemNBTCompound(itemCompound)).applyChanges();
			inventory.setItem(itemCompound.getByte("Slot"), stored);
		}

		// The contents are filled in before the inventory is shown to the player.
		inventory.send(player);
		plugin.getMessagesConfig().chestOpened.sendMessage(player);
		playSound(player, plugin.getMainConfig().openSound);
	}

	@EventHandler
	public void onAnvil(PrepareAnvilEvent event) {
		// The backpack must sit in the first anvil slot and the colour item in the second; a null
		// or non-backpack first item is rejected by getBackpackCompound.
		ItemStack backpack = event.getInventory().getItem(0);
		ItemStack colorItem = event.getInventory().getItem(1);
		if(colorItem == null || getBackpackCompound(backpack) == null) return;

		// The colour is picked by material and durability; the tests get red from INK_SACK:1 and
		// dark blue from INK_SACK:4. Other items such as dirt give null and leave the anvil result
		// alone.
		AnvilColors color = AnvilColors.fromMaterialData(colorItem.getType(), colorItem.getDurability());
		if(color == null) return;

		// Working on a clone leaves the input item unchanged while keeping its NBT, such as the
		// row count.
		ItemStack result = backpack.clone();
		ItemMeta meta = result.getItemMeta();

		String rename = plugin.getVersionHook().getAnvilViewRename(event.getView());
		// With no text typed, the current name is reused without its colour codes, so a new colour
		// replaces the old one rather than stacking on it.
		if(Strings.isNullOrEmpty(rename)) rename = ChatColor.stripColor(meta.getDisplayName());

		meta.setDisplayName(color.getColor() + rename);
		result.setItemMeta(meta);
		event.setResult(result);
	}

	// The item's NBT compound if it is a backpack, else null
	private NBTCompound getBackpackCompound(ItemStack item) {
		// The cheap material check runs before the NBT is read.
		if(item == null || !MaterialUtils.isSimilar(item, plugin.getMainConfig().backpackItem.getMaterial())) return null;

		NBTCompound compound = plugin.getVersionHook().getNBTCompound(item);
		// A compound whose "rows" value is not positive is not a backpack.
		return compound.getInt("rows") > 0 ? compound : null;
	}

	private void playSound(Player player, Sound sound) {
		// A null sound in the config means no sound is played.
		if(sound != null) player.playSound(player.getLocation(), sound, 1, 1);
	}
}
