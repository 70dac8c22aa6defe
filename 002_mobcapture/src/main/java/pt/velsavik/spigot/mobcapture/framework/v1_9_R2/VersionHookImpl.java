/*
 * Version hooks for the v1_9_R2 server. Factories make this package's NBT compound and list
 * wrappers and wrap existing compounds, items or entities, and an item can be saved whole into a
 * fresh compound. The anvil's rename text is read and written on the server container behind a
 * CraftInventoryView. The compounds passed in must come from this package's factories, and the
 * views must be open anvil views; otherwise the casts throw.
 */
package pt.velsavik.spigot.mobcapture.framework.v1_9_R2;

import java.lang.reflect.Field;

import net.minecraft.server.v1_9_R2.ContainerAnvil;
import net.minecraft.server.v1_9_R2.NBTTagCompound;

import org.bukkit.craftbukkit.v1_9_R2.inventory.CraftInventoryView;
import org.bukkit.craftbukkit.v1_9_R2.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

import pt.velsavik.spigot.mobcapture.framework.api.VersionHook;
import pt.velsavik.spigot.mobcapture.framework.api.nbt.NBTCompound;
import pt.velsavik.spigot.mobcapture.framework.api.nbt.NBTList;
import pt.velsavik.spigot.mobcapture.framework.v1_9_R2.nbt.EntityNBTCompoundImpl;
import pt.velsavik.spigot.mobcapture.framework.v1_9_R2.nbt.ItemNBTCompoundImpl;
import pt.velsavik.spigot.mobcapture.framework.v1_9_R2.nbt.NBTCompoundImpl;
import pt.velsavik.spigot.mobcapture.framework.v1_9_R2.nbt.NBTListImpl;

public class VersionHookImpl extends VersionHook {
	@Override
	public NBTCompound newNBTCompound() {
		return new NBTCompoundImpl();
	}

	@Override
	public NBTCompound newEntityNBTCompound(NBTCompound nbtCompound) {
		// The cast needs an NBTCompoundImpl, as made by newNBTCompound here; a compound of any
		// other implementation throws ClassCastException.
		return new EntityNBTCompoundImpl((NBTCompoundImpl) nbtCompound);
	}

	@Override
	public NBTCompound newItemNBTCompound(NBTCompound nbtCompound) {
		return ItemNBTCompoundImpl.create((NBTCompoundImpl) nbtCompound);
	}

	@Override
	public NBTCompound serializeItemNBTCompound(ItemStack itemStack) {
		// The stack is turned into a server item copy and saved into an empty tag, so the result
		// is the item as the server saves it, detached from the Bukkit stack.
		return new NBTCompoundImpl(
			CraftItemStack.asNMSCopy(itemStack).save(new NBTTagCompound()));
	}

	@Override
	public NBTCompound getNBTCompound(ItemStack itemStack) {
		return new ItemNBTCompoundImpl(itemStack);
	}

	@Override
	public NBTCompound getNBTCompound(Entity entity) {
		return EntityNBTCompoundImpl.create(entity);
	}

	@Override
	public NBTList newNBTList() {
		return new NBTListImpl();
	}

	@Override
	public String getAnvilViewRename(InventoryView inventoryView) {
		try {
			// the anvil's rename text is private to its container
			Field renameField = ContainerAnvil.class.getDeclaredField("l");
			// The field is private, so without this the read below would throw
			// IllegalAccessException and the method would give null.
			renameField.setAccessible(true);
			// A failed lookup gives null, but a view of the wrong kind still throws
			// ClassCastException from getContainer, which this catch does not cover.
			return (String) renameField.get(getContainer(inventoryView));
		} catch (ReflectiveOperationException ex) {
			return null;
		}
	}

	@Override
	public void setAnvilViewRename(InventoryView inventoryView, String str) {
		// Unlike the getter, no reflection is used: the container's own method a takes the new
		// text.
		getContainer(inventoryView).a(str);
	}

	/**
	 * Both casts throw ClassCastException unless the view is a CraftInventoryView whose handle is
	 * an anvil container.
	 */
	private ContainerAnvil getContainer(InventoryView inventoryView) {
		return (ContainerAnvil) ((CraftInventoryView) inventoryView).getHandle();
	}
}
