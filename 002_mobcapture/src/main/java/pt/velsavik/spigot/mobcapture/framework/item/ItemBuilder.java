/*
 * Builds an item stack in steps. Durability goes onto the stack at once, while meta edits (made
 * through the getter or a MetaBuilder holding this builder) go to a meta kept apart from the
 * stack. build writes that meta back onto the stack.
 */
package pt.velsavik.spigot.mobcapture.framework.item;

import lombok.Getter;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import pt.velsavik.spigot.mobcapture.framework.item.meta.MetaBuilder;

public class ItemBuilder {

    private final ItemStack itemStack;
    @Getter
    private final ItemMeta itemMeta;

    public ItemBuilder(Material material) {
        this.itemStack = new ItemStack(material);
        this.itemMeta = itemStack.getItemMeta();
    }

    public ItemBuilder withDurability(short durability) {
        this.itemStack.setDurability(durability);
        return this;
    }

    public MetaBuilder buildMeta() {
        return new MetaBuilder(this);
    }

    public ItemStack build() {
        // Bukkit's getItemMeta hands out a copy, so without this step every meta edit made since
        // construction would be lost.
        this.itemStack.setItemMeta(this.itemMeta);
        return this.itemStack;
    }
}
