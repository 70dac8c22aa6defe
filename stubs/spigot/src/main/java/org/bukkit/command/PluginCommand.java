// Stand-in for Spigot 1.9.4: a command that a plugin declares in its plugin.yml.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {
    private final Plugin plugin;
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin plugin) {
        super(name);
        this.plugin = plugin;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the command; false when its plugin is disabled or gave it no executor. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (!plugin.isEnabled() || executor == null) {
            return false;
        }
        if (!executor.onCommand(sender, this, label, args)) {
            sender.sendMessage("Usage: /" + label);
        }
        return true;
    }
}
