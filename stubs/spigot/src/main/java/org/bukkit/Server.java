// Stand-in for Spigot 1.9.4: the server behind Bukkit's static methods.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    Logger getLogger();

    PluginManager getPluginManager();

    World getWorld(String name);

    BukkitScheduler getScheduler();
}
