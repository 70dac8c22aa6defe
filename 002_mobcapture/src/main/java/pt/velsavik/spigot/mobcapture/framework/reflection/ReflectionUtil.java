package pt.velsavik.spigot.mobcapture.framework.reflection;

import org.bukkit.Bukkit;

public class ReflectionUtil {

    /**
     * The CraftBukkit package version of the running server, e.g. v1_9_R2
     */
    public static final String BUKKIT_VERSION = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
}
