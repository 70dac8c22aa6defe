/*
 * Loads the four player-facing messages from the "messages" section. Each load creates new Message
 * objects, so callers read the fields at the time of use instead of holding on to earlier
 * instances.
 */
package pt.velsavik.spigot.advancedbackpacks.config;

import org.bukkit.configuration.ConfigurationSection;

import pt.velsavik.spigot.mobcapture.framework.config.message.AbstractConfigMessage;
import pt.velsavik.spigot.mobcapture.framework.message.Message;

public class ConfigMessages extends AbstractConfigMessage {

	public Message noPermission;
	public Message reloadedConfigs;
	public Message invalidRowNumber;
	public Message chestOpened;

	@Override
	protected void loadValues() {
		ConfigurationSection messages = config.getConfigurationSection("messages");

		noPermission = new Message(messages.getString("no-permission"));
		reloadedConfigs = new Message(messages.getString("reloaded-configs"));
		invalidRowNumber = new Message(messages.getString("invalid-row-number"));
		chestOpened = new Message(messages.getString("chest-opened"));
	}
}
