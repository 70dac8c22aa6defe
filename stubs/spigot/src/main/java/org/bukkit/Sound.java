// Stand-in for Spigot 1.9.4: the sounds that the plugins and their configs name.
package org.bukkit;

public enum Sound {
    BLOCK_CHEST_CLOSE, BLOCK_CHEST_OPEN, BLOCK_NOTE_PLING, ENTITY_CHICKEN_EGG, ENTITY_ITEM_PICKUP
}
