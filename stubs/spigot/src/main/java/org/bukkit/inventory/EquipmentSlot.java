// Stand-in for Spigot 1.9.4: the hand that acts.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND
}
