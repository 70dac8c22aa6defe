// Stand-in for Spigot 1.9.4 (NMS): data shared by a group of spawned mobs.
package net.minecraft.server.v1_9_R2;

public interface GroupDataEntity {
}
