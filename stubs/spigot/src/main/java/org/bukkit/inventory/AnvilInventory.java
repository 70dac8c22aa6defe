// Stand-in for Spigot 1.9.4: an anvil's first and second item, and its result in slot 2.
package org.bukkit.inventory;

public class AnvilInventory extends Inventory {
    public AnvilInventory() {
        super(3, "Repairing");
    }
}
