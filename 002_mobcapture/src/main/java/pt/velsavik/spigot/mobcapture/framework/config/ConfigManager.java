/*
 * Holds the plugin that configs load from and initializes each config handed to it.
 */
package pt.velsavik.spigot.mobcapture.framework.config;

import lombok.AllArgsConstructor;

import org.bukkit.plugin.Plugin;

@AllArgsConstructor
public class ConfigManager {
    protected final Plugin plugin;

    public <C extends AbstractConfig> C fetchConfig(C config) {
        config.initialize(this);
        return config;
    }
}
