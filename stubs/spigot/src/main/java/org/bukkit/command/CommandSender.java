// Stand-in for Spigot 1.9.4: whoever runs a command, the console or a player.
package org.bukkit.command;

public interface CommandSender {
    String getName();

    boolean hasPermission(String permission);

    void sendMessage(String message);
}
