/*
 * Plugin entry point: after the base class hooks the server version, it rejects servers older than
 * 1.9 R1, loads the main and message configs through a ConfigManager, then registers the
 * interaction listener and the mobcapture command handler. reload calls reload on the two existing
 * config objects instead of building new ones, so the getters keep returning the same instances.
 */
package pt.velsavik.spigot.mobcapture;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

import pt.velsavik.spigot.mobcapture.command.MobCommand;
import pt.velsavik.spigot.mobcapture.config.ConfigMain;
import pt.velsavik.spigot.mobcapture.config.ConfigMessages;
import pt.velsavik.spigot.mobcapture.framework.CustomPlugin;
import pt.velsavik.spigot.mobcapture.framework.EnumVersion;
import pt.velsavik.spigot.mobcapture.framework.config.ConfigManager;
import pt.velsavik.spigot.mobcapture.listener.InteractionListener;

public class MobCapture extends CustomPlugin {

    private ConfigManager configManager;
    private ConfigMain mainConfig;
    private ConfigMessages messagesConfig;

    @Override
    public void onEnable() {
        super.onEnable();

        // enumVersion stays null when the base class found no matching version constant, and it
        // has then already asked the plugin manager to disable this plugin.
        if (enumVersion == null) {
            return;
        }

        PluginManager pluginManager = Bukkit.getPluginManager();

        // The check compares ordinals, so every constant declared before V1_9_R1 is refused, which
        // here means the three 1.8 releases.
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
        getCommand("mobcapture").setExecutor(new MobCommand(this));
    }

    /**
     * The config fields are set only by onEnable, so they are still null if enabling stopped
     * early.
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
