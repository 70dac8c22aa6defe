// Stand-in for Spigot 1.9.4: a section of a configuration, over its values and the section of its defaults.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    protected final Map<String, Object> map;
    protected ConfigurationSection defaults;

    protected ConfigurationSection(Map<String, Object> map, ConfigurationSection defaults) {
        this.map = map;
        this.defaults = defaults;
    }

    /**
     * A path is one key here and dots are not split; in Bukkit, "a.b" reads b inside section a.
     */
    private Object get(String path) {
        Object value = map.get(path);
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null || value instanceof Map ? null : value.toString();
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                list.add(String.valueOf(element));
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path) {
        ConfigurationSection sectionDefaults = defaults == null ? null : defaults.getConfigurationSection(path);
        Object value = map.get(path);
        if (value == null && sectionDefaults != null) {
            map.put(path, value = new LinkedHashMap<String, Object>());
        }
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value, sectionDefaults) : null;
    }

    /** Copies into this section's values every default that they lack. */
    protected void addDefaults() {
        if (defaults != null) {
            copy(defaults.map, map);
        }
    }

    @SuppressWarnings("unchecked")
    private static void copy(Map<String, Object> from, Map<String, Object> to) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            Object value = to.get(entry.getKey());
            if (value == null) {
                to.put(entry.getKey(), value = entry.getValue() instanceof Map ? new LinkedHashMap<>() : entry.getValue());
            }
            if (value instanceof Map && entry.getValue() instanceof Map) {
                copy((Map<String, Object>) entry.getValue(), (Map<String, Object>) value);
            }
        }
    }

    /** The keys of this section's own values (the stand-in server reads plugin.yml's commands with it). */
    public Set<String> getKeys() {
        // Bukkit's getKeys takes a deep flag; this one has none and lists only this section's own
        // top-level keys.
        return map.keySet();
    }
}
