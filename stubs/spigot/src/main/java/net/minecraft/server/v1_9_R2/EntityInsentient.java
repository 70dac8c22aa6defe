// Stand-in for Spigot 1.9.4 (NMS): a mob; preparing it for a spawn keeps its group data, as nothing here varies.
package net.minecraft.server.v1_9_R2;

import org.bukkit.entity.EntityType;

public class EntityInsentient extends EntityLiving {
    public EntityInsentient(EntityType type) {
        super(type);
    }

    public GroupDataEntity prepare(DifficultyDamageScaler difficulty, GroupDataEntity groupData) {
        return groupData;
    }
}
