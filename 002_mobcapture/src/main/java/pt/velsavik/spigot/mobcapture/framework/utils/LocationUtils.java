/*
 * Converts a Location to and from text of six semicolon-separated fields: world name, x, y, z, yaw
 * and pitch.
 */
package pt.velsavik.spigot.mobcapture.framework.utils;

import com.google.common.primitives.Doubles;
import com.google.common.primitives.Floats;

import java.util.Locale;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class LocationUtils {
    private static final Pattern SEMI_COLON_PATTERN = Pattern.compile(";");

    public static String serialize(Location location) {
        // Locale.ROOT keeps a dot as the decimal separator so the text parses back, and values
        // round to two decimals, so an x of 10.456 becomes "10.46".
        return String.format(Locale.ROOT, "%s;%.2f;%.2f;%.2f;%.2f;%.2f",
                location.getWorld().getName(),
                location.getX(),
                location.getY(),
                location.getZ(),
                location.getYaw(),
                location.getPitch()
        );
    }

    public static Location deserialize(String str) {
        if (str == null)
            return null;

        String[] split = SEMI_COLON_PATTERN.split(str);
        // Anything other than exactly six fields yields null, including a world name that itself
        // contains a semicolon.
        if (split.length != 6)
            return null;

        String worldName = split[0];
        // The world must be loaded when parsing, or the result is null.
        World world = Bukkit.getWorld(worldName);
        if (world == null)
            return null;

        Double x = Doubles.tryParse(split[1]);
        if (x == null)
            return null;

        Double y = Doubles.tryParse(split[2]);
        if (y == null)
            return null;

        Double z = Doubles.tryParse(split[3]);
        if (z == null)
            return null;

        Float yaw = Floats.tryParse(split[4]);
        if (yaw == null)
            return null;

        Float pitch = Floats.tryParse(split[5]);
        if (pitch == null)
            return null;

        return new Location(world, x, y, z, yaw, pitch);
    }
}
