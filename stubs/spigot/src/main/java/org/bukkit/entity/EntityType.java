// Stand-in for Spigot 1.9.4: the entity types of the stand-in world, with their Minecraft names and ids.
package org.bukkit.entity;

public enum EntityType {
    PLAYER(null, Player.class, -1),
    PIG("Pig", Pig.class, 90),
    COW("Cow", Cow.class, 92),
    ZOMBIE("Zombie", Zombie.class, 54),
    ENDER_DRAGON("EnderDragon", EnderDragon.class, 63),
    WITHER("WitherBoss", Wither.class, 64);

    private final String name;
    private final Class<? extends Entity> entityClass;
    private final short typeId;

    EntityType(String name, Class<? extends Entity> entityClass, int typeId) {
        this.name = name;
        this.entityClass = entityClass;
        this.typeId = (short) typeId;
    }

    public String getName() {
        return name;
    }

    public Class<? extends Entity> getEntityClass() {
        return entityClass;
    }

    public short getTypeId() {
        return typeId;
    }

    /**
     * Only the six types above are listed, so a name like "Sheep" or any other id gives null here,
     * where Spigot would find that type.
     */
    public static EntityType fromName(String name) {
        for (EntityType type : values()) {
            if (type.name != null && type.name.equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }

    public static EntityType fromId(int id) {
        for (EntityType type : values()) {
            if (type.typeId == id && id > 0) {
                return type;
            }
        }
        return null;
    }
}
