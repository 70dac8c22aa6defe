// Stand-in for Spigot 1.9.4: copies item stacks between Bukkit and NMS, NBT tag included.
package org.bukkit.craftbukkit.v1_9_R2.inventory;

import net.minecraft.server.v1_9_R2.NBTTagCompound;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class CraftItemStack {

    public static net.minecraft.server.v1_9_R2.ItemStack asNMSCopy(ItemStack original) {
        if (original == null) {
            return null;
        }
        NBTTagCompound tag = original.getItemMeta().getTag();
        return new net.minecraft.server.v1_9_R2.ItemStack(original.getType(), original.getAmount(),
                original.getDurability(), tag.isEmpty() ? null : tag);
    }

    /**
     * A null stack throws NullPointerException here, whereas CraftBukkit's asBukkitCopy gives an
     * air stack for null.
     */
    public static ItemStack asBukkitCopy(net.minecraft.server.v1_9_R2.ItemStack original) {
        ItemStack stack = new ItemStack(original.item, original.count, (short) original.damage);
        stack.setItemMeta(new ItemMeta(original.getTag()));
        return stack;
    }
}
