/*
 * Lets an item NBT compound produce the resulting ItemStack.
 */
package pt.velsavik.spigot.mobcapture.framework.api.nbt;

import org.bukkit.inventory.ItemStack;

public interface ItemNBTCompound {
    ItemStack applyChanges();
}
