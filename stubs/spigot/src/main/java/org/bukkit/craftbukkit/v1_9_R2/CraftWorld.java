// Stand-in for Spigot 1.9.4: the one world, "world", and the entities in it.
package org.bukkit.craftbukkit.v1_9_R2;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_9_R2.EntityInsentient;
import net.minecraft.server.v1_9_R2.WorldServer;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_9_R2.entity.CraftEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class CraftWorld implements World {
    public final List<CraftEntity> entities = new ArrayList<>();
    private final CraftServer server;
    private final WorldServer handle = new WorldServer();

    public CraftWorld(CraftServer server) {
        this.server = server;
    }

    public CraftServer getServer() {
        return server;
    }

    @Override
    public String getName() {
        return "world";
    }

    public WorldServer getHandle() {
        return handle;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    /** A new mob of the type with that entity class, at that location, not yet in the world. */
    public net.minecraft.server.v1_9_R2.Entity createEntity(Location location, Class<? extends Entity> clazz) {
        for (EntityType type : EntityType.values()) {
            if (type.getEntityClass() == clazz) {
                EntityInsentient entity = new EntityInsentient(type);
                entity.setPosition(location.getX(), location.getY(), location.getZ());
                return entity;
            }
        }
        throw new IllegalArgumentException("Cannot spawn an entity for " + clazz.getName());
    }

    /**
     * The reason is ignored and no CreatureSpawnEvent is fired. CraftBukkit adds through the
     * server world, which fires that event and lets it cancel the spawn.
     */
    public Entity addEntity(net.minecraft.server.v1_9_R2.Entity entity, CreatureSpawnEvent.SpawnReason reason) {
        CraftEntity craftEntity = new CraftEntity(this, entity);
        entities.add(craftEntity);
        return craftEntity;
    }
}
