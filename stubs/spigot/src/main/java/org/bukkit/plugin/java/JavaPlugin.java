// Stand-in for Spigot 1.9.4: a plugin loaded from a jar (or a classes folder) with its plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private String name, version;
    private File dataFolder;
    private URLClassLoader loader;
    private Logger logger;
    private boolean enabled;

    /** Called by the server once, before the plugin is enabled. */
    public final void init(ConfigurationSection description, File dataFolder, URLClassLoader loader) {
        this.name = description.getString("name");
        this.version = description.getString("version");
        this.dataFolder = dataFolder;
        this.loader = loader;
        ConfigurationSection commandSection = description.getConfigurationSection("commands");
        if (commandSection != null) {
            for (String command : commandSection.getKeys()) {
                commands.put(command.toLowerCase(), new PluginCommand(command, this));
            }
        }
        this.logger = new Logger(name, null) {
            @Override
            public void log(LogRecord record) {
                record.setMessage("[" + name + "] " + record.getMessage());
                super.log(record);
            }
        };
        logger.setParent(Bukkit.getLogger());
    }

    public void onEnable() {
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            // Only enabling calls a hook. There is no onDisable, which Bukkit calls when a plugin
            // is disabled.
            if (enabled) {
                onEnable();
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** A file of the plugin's own jar, not of any other on the class path. */
    @Override
    public InputStream getResource(String filename) {
        // Bukkit's getResource asks the class loader's getResource, which can find a parent's file
        // first; here only this loader's own URLs are searched.
        URL url = loader.findResource(filename);
        try {
            return url == null ? null : url.openStream();
        } catch (IOException ex) {
            return null;
        }
    }
}
