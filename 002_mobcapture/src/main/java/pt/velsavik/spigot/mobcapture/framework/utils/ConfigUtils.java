/*
 * Parses "MATERIAL:data" text into MaterialData, so "stone:3" gives STONE with data 3.
 */
package pt.velsavik.spigot.mobcapture.framework.utils;

import com.google.common.base.Enums;
import com.google.common.primitives.Ints;

import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class ConfigUtils {

    private static final Pattern DOUBLE_DOT = Pattern.compile(":");

    public static MaterialData parseMaterialData(String string) {
        if (string == null) {
            return null;
        }
        String[] split = DOUBLE_DOT.split(string);
        // Name matching ignores case, and an unknown name makes the whole result null.
        Material material = Enums.getIfPresent(Material.class, split[0].toUpperCase()).orNull();
        if (material != null) {
            int finalData = 0;
            if (split.length > 1) {
                String data = split[1];
                Integer dataInt = Ints.tryParse(data);
                if (dataInt != null) {
                    finalData = dataInt;
                }
            }
            // Missing or non-numeric data becomes 0, and the byte cast wraps large values, so 300
            // becomes 44.
            return new MaterialData(material, (byte) finalData);
        }
        return null;
    }
}
