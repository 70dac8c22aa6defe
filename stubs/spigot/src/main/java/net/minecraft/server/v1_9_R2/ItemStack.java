// Stand-in for Spigot 1.9.4 (NMS): an item stack, saved and loaded as {id, Count, Damage, tag}.
package net.minecraft.server.v1_9_R2;

import org.bukkit.Material;

public final class ItemStack {
    public final Material item;
    public final int count;
    public final int damage;
    private NBTTagCompound tag;

    public ItemStack(Material item, int count, int damage, NBTTagCompound tag) {
        this.item = item;
        this.count = count;
        this.damage = damage;
        this.tag = tag;
    }

    public NBTTagCompound getTag() {
        return tag;
    }

    public void setTag(NBTTagCompound tag) {
        this.tag = tag;
    }

    public NBTTagCompound save(NBTTagCompound compound) {
        compound.setString("id", item.getKey());
        compound.setByte("Count", (byte) count);
        compound.setShort("Damage", (short) damage);
        if (tag != null) {
            compound.set("tag", tag.copy());
        }
        return compound;
    }

    public static ItemStack createStack(NBTTagCompound compound) {
        for (Material material : Material.values()) {
            if (material.getKey().equals(compound.getString("id"))) {
                return new ItemStack(material, compound.getByte("Count"), compound.getShort("Damage"),
                        compound.hasKey("tag") ? compound.getCompound("tag").copy() : null);
            }
        }
        // An id outside this stub's few materials gives null, while Minecraft's item registry
        // knows every item.
        return null;
    }
}
