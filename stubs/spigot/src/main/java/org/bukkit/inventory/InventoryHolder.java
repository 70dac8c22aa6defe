// Stand-in for Spigot 1.9.4: what owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
