// Stand-in for Spigot 1.9.4 (NMS): an entity with health, which it saves and loads too.
package net.minecraft.server.v1_9_R2;

import org.bukkit.entity.EntityType;

public class EntityLiving extends Entity {
    private float health = 20;

    public EntityLiving(EntityType type) {
        super(type);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    @Override
    public void e(NBTTagCompound compound) {
        super.e(compound);
        // Only Health is saved, while Minecraft's living entities also save Attributes, HurtTime
        // and more.
        compound.setFloat("Health", health);
    }

    @Override
    public void f(NBTTagCompound compound) {
        super.f(compound);
        if (compound.hasKey("Health")) {
            health = compound.getFloat("Health");
        }
    }
}
