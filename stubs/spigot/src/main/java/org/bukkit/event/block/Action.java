// Stand-in for Spigot 1.9.4: the kinds of right-click.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
