// Stand-in for Spigot 1.9.4: a class with event handlers.
package org.bukkit.event;

public interface Listener {
}
