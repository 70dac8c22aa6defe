// Stand-in for Spigot 1.9.4: only the reasons a creature is spawned.
package org.bukkit.event.entity;

public class CreatureSpawnEvent {
    public enum SpawnReason {
        CUSTOM
    }
}
