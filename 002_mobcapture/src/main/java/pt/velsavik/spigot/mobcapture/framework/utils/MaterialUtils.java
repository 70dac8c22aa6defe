/*
 * Matches a stack by type and by durability against the data byte, ignoring amount and meta.
 */
package pt.velsavik.spigot.mobcapture.framework.utils;

import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

public class MaterialUtils {
    public static boolean isSimilar(ItemStack itemStack, MaterialData materialData) {
        return itemStack.getType() == materialData.getItemType() && itemStack.getDurability() == materialData.getData();
    }
}
