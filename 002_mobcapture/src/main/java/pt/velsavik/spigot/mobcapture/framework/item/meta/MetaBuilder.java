/*
 * Fluent editor over the ItemMeta obtained once from a parent ItemBuilder; each setter changes
 * that meta object and returns this, and item() hands back the parent to continue the chain.
 */
package pt.velsavik.spigot.mobcapture.framework.item.meta;

import com.google.common.collect.Lists;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

import pt.velsavik.spigot.mobcapture.framework.item.ItemBuilder;

public class MetaBuilder {
    protected final ItemBuilder parent;
    protected final ItemMeta itemMeta;

    public MetaBuilder(ItemBuilder parent) {
        this.parent = parent;
        this.itemMeta = parent.getItemMeta();
    }

    public MetaBuilder withDisplayName(String displayName) {
        this.itemMeta.setDisplayName(displayName);
        return this;
    }

    public MetaBuilder withLore(List<String> lore) {
        this.itemMeta.setLore(lore);
        return this;
    }

    public MetaBuilder withLore(String... lore) {
        // Copies the varargs into a new list before setting it as lore.
        this.itemMeta.setLore(Lists.newArrayList(lore));
        return this;
    }

    public MetaBuilder withItemFlags(ItemFlag... flags) {
        this.itemMeta.addItemFlags(flags);
        return this;
    }

    /**
     * Passing force as true lets the level go past the enchantment's normal maximum, as Bukkit's
     * addEnchant allows.
     */
    public MetaBuilder withEnchant(Enchantment enchant, int level, boolean force) {
        this.itemMeta.addEnchant(enchant, level, force);
        return this;
    }

    /**
     * Goes through the Spigot extension of the meta to set the flag.
     */
    public MetaBuilder unbreakable(boolean unbreakable) {
        this.itemMeta.spigot().setUnbreakable(unbreakable);
        return this;
    }

    public MetaBuilder unbreakable() {
        return this.unbreakable(true);
    }

    public ItemBuilder item() {
        return this.parent;
    }
}
