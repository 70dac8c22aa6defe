// Stand-in for Spigot 1.9.4: an entity of the stand-in world (all of them are living), over its NMS entity.
package org.bukkit.craftbukkit.v1_9_R2.entity;

import net.minecraft.server.v1_9_R2.Entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R2.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class CraftEntity implements LivingEntity {
    protected final CraftWorld world;
    private final Entity entity;

    public CraftEntity(CraftWorld world, Entity entity) {
        this.world = world;
        this.entity = entity;
    }

    public Entity getHandle() {
        return entity;
    }

    @Override
    public EntityType getType() {
        return entity.type;
    }

    @Override
    public Location getLocation() {
        // Yaw and pitch are 0 here; Spigot copies the entity's rotation.
        return new Location(world, entity.locX, entity.locY, entity.locZ);
    }

    /** No entity of the stand-in world carries passengers. */
    @Override
    public boolean eject() {
        return false;
    }

    @Override
    public void remove() {
        world.entities.remove(this);
    }
}
