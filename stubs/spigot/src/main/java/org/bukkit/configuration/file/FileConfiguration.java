// Stand-in for Spigot 1.9.4: a configuration kept in a file, with defaults that saving can copy into it.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration extends ConfigurationSection {
    private boolean copyDefaults;

    protected FileConfiguration() {
        super(new LinkedHashMap<>(), null);
    }

    public Options options() {
        return new Options();
    }

    public void setDefaults(ConfigurationSection defaults) {
        // A null is stored as is, while Bukkit's setDefaults throws on null.
        this.defaults = defaults;
    }

    public void save(File file) throws IOException {
        if (copyDefaults) {
            addDefaults();
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(map, writer);
        }
    }

    public class Options {
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
