// Stand-in for Spigot 1.9.4: the materials that the plugins and their configs name, and a few plain items.
package org.bukkit;

public enum Material {
    CHEST, CLAY_BALL, DIAMOND, DIRT, GOLD_NUGGET, INK_SACK("dye"), MONSTER_EGG("spawn_egg"), REDSTONE, STONE;

    private final String key;

    Material() {
        this.key = name().toLowerCase();
    }

    Material(String key) {
        this.key = key;
    }

    /** The item's id in NMS item stacks. */
    public String getKey() {
        return "minecraft:" + key;
    }
}
