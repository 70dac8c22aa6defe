// Stand-in for Spigot 1.9.4: a scheduled task.
package org.bukkit.scheduler;

public interface BukkitTask {
}
