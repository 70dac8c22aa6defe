// Stand-in for Spigot 1.9.4: an event that the plugin manager hands to listeners.
package org.bukkit.event;

public abstract class Event {
}
