/*
 * Enables the backpack plugin once the base class has resolved the server's version hook. It
 * rejects revisions older than 1.9 R1, then loads the main and message configs through the config
 * manager. Finally it registers the interaction listener and binds the backpack command. Both
 * receive this instance and read the configs through the getters, so the configs are loaded before
 * either is registered.
 */
package pt.velsavik.spigot.advancedbackpacks;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

import pt.velsavik.spigot.advancedbackpacks.command.BackpackCommand;
import pt.velsavik.spigot.advancedbackpacks.config.ConfigMain;
import pt.velsavik.spigot.advancedbackpacks.config.ConfigMessages;
import pt.velsavik.spigot.advancedbackpacks.framework.CustomPlugin;
import pt.velsavik.spigot.advancedbackpacks.framework.EnumVersion;
import pt.velsavik.spigot.mobcapture.framework.config.ConfigManager;
import pt.velsavik.spigot.advancedbackpacks.listener.InteractionListener;

public class AdvancedBackpacks extends CustomPlugin {

	private ConfigManager configManager;
	private ConfigMain mainConfig;
	private ConfigMessages messagesConfig;

	@Override
	public void onEnable() {
		super.onEnable();
		// A null version means the base class already disabled the plugin, so setup stops here.
		if(enumVersion == null) return;

		PluginManager pluginManager = Bukkit.getPluginManager();
		// Compares enum ordinals, so every 1.8 revision declared ahead of V1_9_R1 is rejected.
		if (enumVersion.isBefore(EnumVersion.V1_9_R1)) {
			getLogger().severe("Mob capture only works on 1.9 and above, please update spigot!");
			pluginManager.disablePlugin(this);
			return;
		}

		getLogger().info("Initializing configuration files..");
		configManager = new ConfigManager(this);
		mainConfig = configManager.fetchConfig(new ConfigMain(this));
		messagesConfig = configManager.fetchConfig(new ConfigMessages());

		pluginManager.registerEvents(new InteractionListener(this), this);

		getCommand("backpack").setExecutor(new BackpackCommand(this));
	}

	/**
	 * Re-reads both files in place; the command handler calls this for its reload argument.
	 */
	public void reload() {
		mainConfig.reload();
		messagesConfig.reload();
	}

	public ConfigMain getMainConfig() {
		return mainConfig;
	}

	public ConfigMessages getMessagesConfig() {
		return messagesConfig;
	}
}
