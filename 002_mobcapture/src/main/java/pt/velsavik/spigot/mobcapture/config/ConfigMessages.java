/*
 * Reads the four player-facing message strings from the messages section. Each load wraps every
 * string in a new Message, so a reload replaces the objects held in the public fields.
 */
package pt.velsavik.spigot.mobcapture.config;

import org.bukkit.configuration.ConfigurationSection;

import pt.velsavik.spigot.mobcapture.framework.config.message.AbstractConfigMessage;
import pt.velsavik.spigot.mobcapture.framework.message.Message;

public class ConfigMessages extends AbstractConfigMessage {

    public Message noPermission;
    public Message reloadedConfigs;
    public Message mobCaptured;
    public Message mobReleased;

    @Override
    protected void loadValues() {
        // If the messages section is missing, this is null and the first getString call throws.
        ConfigurationSection messages = config.getConfigurationSection("messages");

        this.noPermission = new Message(messages.getString("no-permission"));
        this.reloadedConfigs = new Message(messages.getString("reloaded-configs"));
        this.mobCaptured = new Message(messages.getString("mob-captured"));
        this.mobReleased = new Message(messages.getString("mob-released"));
    }
}
