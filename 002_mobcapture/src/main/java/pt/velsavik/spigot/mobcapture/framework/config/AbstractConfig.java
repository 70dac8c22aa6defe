package pt.velsavik.spigot.mobcapture.framework.config;

import com.google.common.base.Charsets;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import lombok.AccessLevel;
import lombok.Getter;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

@Getter
public abstract class AbstractConfig {

    protected final String name;
    protected final String[] description;
    protected File file;
    protected FileConfiguration config;
    @Getter(AccessLevel.NONE)
    private ConfigManager configManager;

    /**
     * The name is both the file name inside the plugin data folder and the bundled resource name
     * used for defaults.
     */
    protected AbstractConfig(String name, String... description) {
        this.name = name;
        this.description = description;
    }

    // initialize(...) is in charge of setting up the wrapper. This should only be called once by the ConfigManager
    protected void initialize(ConfigManager configManager) {
        this.configManager = configManager;
        this.file = new File(configManager.plugin.getDataFolder(), this.name);
        this.reload();
    }

    public void save() {
        try {
            this.config.save(this.file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires initialize to have run first; before that, configManager and file are still null.
     */
    public void reload() {
        this.config = YamlConfiguration.loadConfiguration(this.file);
        // With copyDefaults on, saving writes any bundled default keys that are missing from the
        // file.
        this.config.options().copyDefaults(true);

        // use the bundled resource of the same name, if any, as defaults
        InputStream resourceStream = this.configManager.plugin.getResource(this.name);
        if (resourceStream != null) {
            InputStreamReader defConfigStream = new InputStreamReader(resourceStream, Charsets.UTF_8);
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            this.config.setDefaults(defConfig);
        }
        // Runs after the defaults are attached, so lookups for missing keys fall back to bundled
        // values.
        this.loadValues();
        this.save(); // make sure that the file has all the default values.
    }

    protected abstract void loadValues();
}
