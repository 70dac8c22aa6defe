/*
 * Pairs each chat color with an item, given as a material plus a data value, and keeps a reverse
 * table from that pair back to the color. The table is filled once in the static block, and
 * fromMaterialData answers lookups from it.
 */
package pt.velsavik.spigot.advancedbackpacks.anvil;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.ChatColor;
import org.bukkit.Material;

@RequiredArgsConstructor
@Getter
public enum AnvilColors {
    
    BLACK(ChatColor.BLACK, Material.INK_SACK),
    DARK_BLUE(ChatColor.DARK_BLUE, Material.INK_SACK, 4),
    DARK_GREEN(ChatColor.DARK_GREEN, Material.INK_SACK, 2),
    DARK_AQUA(ChatColor.DARK_AQUA, Material.INK_SACK, 6),
    DARK_RED(ChatColor.DARK_RED, Material.REDSTONE),
    DARK_PURPLE(ChatColor.DARK_PURPLE, Material.INK_SACK, 5),
    GOLD(ChatColor.GOLD, Material.GOLD_NUGGET),
    GRAY(ChatColor.GRAY, Material.INK_SACK, 7),
    DARK_GRAY(ChatColor.DARK_GRAY, Material.INK_SACK, 8),
    BLUE(ChatColor.BLUE, Material.INK_SACK, 12),
    GREEN(ChatColor.GREEN, Material.INK_SACK, 10),
    AQUA(ChatColor.AQUA, Material.CLAY_BALL),
    RED(ChatColor.RED, Material.INK_SACK, 1),
    LIGHT_PURPLE(ChatColor.LIGHT_PURPLE, Material.INK_SACK, 9),
    YELLOW(ChatColor.YELLOW, Material.INK_SACK, 11),
    WHITE(ChatColor.WHITE, Material.INK_SACK, 15);
    
    private final ChatColor color;
    private final Material material;
    
    private final int data;
    
    /**
     * Two-argument constants get data 0, so DARK_RED is stored under the pair (REDSTONE, 0).
     */
    AnvilColors(ChatColor color, Material material) {
        this(color, material, 0);
    }
    
    // Lookup of the color by the item's material and data value
    private static final Table<Material, Integer, AnvilColors> materials;
    
    static {
        // All material and data pairs below are distinct, so no entry overwrites another. A new
        // constant reusing an existing pair would replace the earlier color in the table.
        materials = HashBasedTable.create();
        for(AnvilColors colors : AnvilColors.values()) {
            materials.put(colors.material, colors.data, colors);
        }
    }
    
    /**
     * Returns null when no constant matches, for example INK_SACK with data 3, which no constant
     * uses.
     */
    public static AnvilColors fromMaterialData(final Material material, final int data) {
        return materials.get(material, data);
    }
}
