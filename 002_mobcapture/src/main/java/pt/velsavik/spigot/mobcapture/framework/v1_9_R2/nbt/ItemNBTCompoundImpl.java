/*
 * Wraps an item stack's tag for editing. applyChanges writes the tag back to the stack, so no edit
 * reaches an item until it is called.
 */
package pt.velsavik.spigot.mobcapture.framework.v1_9_R2.nbt;

import net.minecraft.server.v1_9_R2.ItemStack;

import org.bukkit.craftbukkit.v1_9_R2.inventory.CraftItemStack;

import pt.velsavik.spigot.mobcapture.framework.api.nbt.ItemNBTCompound;

public class ItemNBTCompoundImpl extends NBTCompoundImpl implements ItemNBTCompound {
	protected ItemStack itemStack;

	public ItemNBTCompoundImpl(org.bukkit.inventory.ItemStack itemStack) {
		this(CraftItemStack.asNMSCopy(itemStack));
	}

	public ItemNBTCompoundImpl(ItemStack itemStack) {
		// A stack with no tag gets a new empty compound from the superclass. That compound becomes
		// the stack's tag only when applyChanges runs.
		super(itemStack.getTag());
		this.itemStack = itemStack;
	}

	@Override
	public org.bukkit.inventory.ItemStack applyChanges() {
		itemStack.setTag(nbtTagCompound);
		return CraftItemStack.asBukkitCopy(itemStack);
	}

	public static ItemNBTCompoundImpl create(NBTCompoundImpl nbtCompound) {
		ItemStack itemStack =
			ItemStack.createStack(nbtCompound.nbtTagCompound);
		return new ItemNBTCompoundImpl(itemStack);
	}
}
