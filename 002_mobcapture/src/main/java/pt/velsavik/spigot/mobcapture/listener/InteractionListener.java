/*
 * Handles both halves of mob capture. Right-clicking a living non-player entity with a capture
 * item stores the entity and hands back a release item. Right-clicking a block with a release item
 * spawns the stored mob beside that block and hands back a capture item. Both paths read the held
 * item's NBT, replace the item in the hand that fired the event, cancel the event and play the
 * configured sound if one is set.
 */
package pt.velsavik.spigot.mobcapture.listener;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

import pt.velsavik.spigot.mobcapture.MobCapture;
import pt.velsavik.spigot.mobcapture.Reference;
import pt.velsavik.spigot.mobcapture.framework.api.nbt.EntityNBTCompound;
import pt.velsavik.spigot.mobcapture.framework.api.nbt.NBTCompound;
import pt.velsavik.spigot.mobcapture.framework.utils.MaterialUtils;

@RequiredArgsConstructor
public class InteractionListener implements Listener {
	private final MobCapture plugin;

	@EventHandler
	public void onEntityInteract(PlayerInteractEntityEvent event) {
		Player player = event.getPlayer();

		// Reads from the hand that fired the event, so the replacement item below goes back into
		// the same slot.
		ItemStack item =
			event.getHand() == EquipmentSlot.OFF_HAND ? player.getInventory().getItemInOffHand() : player.getInventory().getItemInMainHand();
		if (item == null) return;

		if (!MaterialUtils.isSimilar(item,
			plugin.getMainConfig().captureItem.getMaterial())
			) return;

		Entity clicked = event.getRightClicked();
		if (!(clicked instanceof LivingEntity) ||
			clicked instanceof Player) return;

		EntityType type = clicked.getType();
		if (plugin.getMainConfig().blackList.contains(type)) return;
		if (!player.hasPermission(Reference.USE_PERMISSION)) return;

		NBTCompound compound =
			plugin.getVersionHook().getNBTCompound(item);

		// A capture item must have a positive mobUse and no positive mobType. An item whose
		// mobType is above zero already holds a mob and is ignored.
		int itemMobUse =
			compound.getInt("mobUse");
		if (itemMobUse <= 0) return;
		short itemMobType =
			compound.getShort("mobType");
		if (itemMobType > 0) return;

		// eject drops any passenger first. The release item is then built from the entity while it
		// still exists, and only after that does remove take it out of the world.
		clicked.eject();

		ItemStack newItem =
			plugin.getMainConfig().buildRelease(clicked);

		if (event.getHand() == EquipmentSlot.OFF_HAND)
			player.getInventory().setItemInOffHand(newItem);
		else
			player.getInventory().setItemInMainHand(newItem);

		clicked.remove();

		event.setCancelled(true);

		plugin.getMessagesConfig().mobCaptured.sendMessage(player);

		Sound sound = plugin.getMainConfig().captureSound;
		if (sound != null) player.playSound(player.getLocation(), sound, 1, 1);
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();

		ItemStack item = event.getItem();
		if (event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
		if (item == null) return;

		if (!MaterialUtils.isSimilar(item, plugin.getMainConfig().releaseItem.getMaterial()))
			return;
		if (!player.hasPermission(Reference.USE_PERMISSION)) return;

		Block clicked = event.getClickedBlock();

		NBTCompound compound =
			plugin.getVersionHook().getNBTCompound(item);

		NBTCompound entityCompound =
			compound.getCompound("mob");
		// A release item needs a non-empty mob compound and a mobType that fromId maps to a known
		// EntityType. fromId returns null for unknown ids.
		if (entityCompound.isEmpty()) return;

		short itemMobType =
			compound.getShort("mobType");

		if (itemMobType <= 0) return;
		EntityType entityType =
			EntityType.fromId(itemMobType);
		if (entityType == null) return;

		ItemStack newItem =
			plugin.getMainConfig().buildCapture();

		if (event.getHand() == EquipmentSlot.OFF_HAND)
			player.getInventory().setItemInOffHand(newItem);
		else
			player.getInventory().setItemInMainHand(newItem);

		// Centres the spawn point in the block next to the clicked face. For example, clicking the
		// top of a block at (10, 64, -3) gives (10.5, 65.5, -2.5).
		Location location =
			clicked
				.getRelative(event.getBlockFace())
				.getLocation()
				.add(.5f, .5f, .5f);

		EntityNBTCompound entityNBTCompound =
			(EntityNBTCompound) plugin.getVersionHook().newEntityNBTCompound(entityCompound);

		entityNBTCompound.spawnEntity(
			entityType.getEntityClass(),
			location
		);

		plugin.getMessagesConfig().mobReleased.sendMessage(player);

		event.setCancelled(true);

		Sound sound = plugin.getMainConfig().releaseSound;
		if (sound != null) player.playSound(player.getLocation(), sound, 1, 1);
	}
}
