// Stand-in for Spigot 1.9.4: an enchantment, known by its numeric id.
package org.bukkit.enchantments;

public abstract class Enchantment {
    private final int id;

    protected Enchantment(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
