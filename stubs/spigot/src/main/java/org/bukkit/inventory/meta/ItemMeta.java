// Stand-in for Spigot 1.9.4: an item's meta, read from and written to its NBT tag as CraftBukkit stores it.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_9_R2.NBTTagCompound;
import net.minecraft.server.v1_9_R2.NBTTagList;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {
    private final NBTTagCompound tag;

    public ItemMeta(NBTTagCompound tag) {
        this.tag = tag == null ? new NBTTagCompound() : tag;
    }

    /** The item's whole tag (for CraftItemStack). */
    public NBTTagCompound getTag() {
        return tag;
    }

    private NBTTagCompound display() {
        if (!tag.hasKey("display")) {
            tag.set("display", new NBTTagCompound());
        }
        return tag.getCompound("display");
    }

    public String getDisplayName() {
        NBTTagCompound display = tag.getCompound("display");
        return display.hasKey("Name") ? display.getString("Name") : null;
    }

    public void setDisplayName(String name) {
        display().setString("Name", name);
    }

    public List<String> getLore() {
        NBTTagList list = tag.getCompound("display").getList("Lore", 8);
        List<String> lore = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            lore.add(list.getString(i));
        }
        return lore.isEmpty() ? null : lore;
    }

    public void setLore(List<String> lore) {
        NBTTagList list = new NBTTagList();
        for (String line : lore) {
            list.add(line);
        }
        display().set("Lore", list);
    }

    public void addItemFlags(ItemFlag... flags) {
        for (ItemFlag flag : flags) {
            tag.setInt("HideFlags", tag.getInt("HideFlags") | 1 << flag.ordinal());
        }
    }

    /**
     * The restriction flag is ignored and true is always returned, and a second enchant with the
     * same id is appended. Bukkit checks the level range unless told not to, and replaces a level
     * already set.
     */
    public boolean addEnchant(Enchantment enchant, int level, boolean ignoreLevelRestriction) {
        NBTTagCompound entry = new NBTTagCompound();
        entry.setShort("id", (short) enchant.getId());
        entry.setShort("lvl", (short) level);
        NBTTagList enchants = tag.getList("ench", 10);
        enchants.add(entry);
        tag.set("ench", enchants);
        return true;
    }

    public Spigot spigot() {
        return new Spigot();
    }

    @Override
    public ItemMeta clone() {
        return new ItemMeta(tag.copy());
    }

    public class Spigot {
        public void setUnbreakable(boolean unbreakable) {
            tag.setByte("Unbreakable", (byte) (unbreakable ? 1 : 0));
        }
    }
}
