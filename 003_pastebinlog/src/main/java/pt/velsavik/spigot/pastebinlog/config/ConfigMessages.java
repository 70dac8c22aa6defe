/*
 * Loads four sender-facing messages from the "messages" section of its config. The paste-success
 * message gets a "link" variable, which CommandPaste fills with the paste URL when it sends the
 * message.
 */
package pt.velsavik.spigot.pastebinlog.config;

import org.bukkit.configuration.ConfigurationSection;

import pt.velsavik.spigot.mobcapture.framework.config.message.AbstractConfigMessage;
import pt.velsavik.spigot.mobcapture.framework.message.Message;

public class ConfigMessages extends AbstractConfigMessage {

    public Message noPermission;
    public Message reloadedConfigs;
    public Message pasteError, pasteSuccess;

    @Override
    protected void loadValues() {
        ConfigurationSection messages = config.getConfigurationSection("messages");
        this.noPermission = new Message(messages.getString("no-permission"));
        this.reloadedConfigs = new Message(messages.getString("reloaded-configs"));
        this.pasteError = new Message(messages.getString("paste-error"));
        this.pasteSuccess = new Message(messages.getString("paste-success"));
        // Registers the variable that receives the extra argument CommandPaste passes to
        // pasteSuccess.sendMessage, which is the paste URL.
        pasteSuccess.createVariable("link");
    }

}
