/*
 * Turns ampersand colour codes into Bukkit's colour character, so "&a" becomes green.
 */
package pt.velsavik.spigot.mobcapture.framework.utils;

import org.bukkit.ChatColor;

public class MessageUtils {
    public static String translate(String str) {
        return ChatColor.translateAlternateColorCodes('&', str);
    }
}
