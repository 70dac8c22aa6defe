// Stand-in for Spigot 1.9.4: an entity of a world.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
    EntityType getType();

    Location getLocation();

    boolean eject();

    void remove();
}
