// Stand-in for Spigot 1.9.4: a world.
package org.bukkit;

public interface World {
    String getName();
}
