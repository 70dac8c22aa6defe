// Stand-in for Spigot 1.9.4: keeps the plugins, enables and disables them, and hands events to their listeners.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.logging.Level;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<Plugin, List<Consumer<Event>>> handlers = new LinkedHashMap<>();

    public List<JavaPlugin> getPlugins() {
        return plugins;
    }

    public Plugin getPlugin(String name) {
        for (JavaPlugin plugin : plugins) {
            if (plugin.getName().equals(name)) {
                return plugin;
            }
        }
        return null;
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugins.add(plugin);
        plugin.getLogger().info("Enabling " + plugin.getName() + " v" + plugin.getVersion());
        try {
            plugin.setEnabled(true);
        } catch (RuntimeException | LinkageError ex) {
            plugin.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), ex);
            disablePlugin(plugin);
        }
    }

    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            plugin.getLogger().info("Disabling " + plugin.getName());
            ((JavaPlugin) plugin).setEnabled(false);
            handlers.remove(plugin);
        }
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            // The annotation's priority and ignoreCancelled are ignored: handlers run in
            // registration order, and they also get cancelled events.
            if (!method.isAnnotationPresent(EventHandler.class)) {
                continue;
            }
            Class<?> type = method.getParameterTypes()[0];
            handlers.computeIfAbsent(plugin, key -> new ArrayList<>()).add(event -> {
                if (!type.isInstance(event)) {
                    return;
                }
                try {
                    method.invoke(listener, event);
                } catch (IllegalAccessException | InvocationTargetException ex) {
                    // A handler's exception leaves callEvent and skips all later handlers; Bukkit
                    // logs it and goes on to the next handler.
                    throw new IllegalStateException("Could not pass " + type.getSimpleName() + " to " + plugin.getName(),
                            ex instanceof InvocationTargetException ? ex.getCause() : ex);
                }
            });
        }
    }

    public void callEvent(Event event) {
        for (List<Consumer<Event>> list : new ArrayList<>(handlers.values())) {
            for (Consumer<Event> handler : list) {
                handler.accept(event);
            }
        }
    }
}
