// Stand-in for Spigot 1.9.4 (NMS): the local difficulty; the stand-in world has one, the easiest.
package net.minecraft.server.v1_9_R2;

public class DifficultyDamageScaler {
}
