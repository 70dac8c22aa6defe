// Stand-in for Spigot 1.9.4 (NMS): a world; its local difficulty (D) is the same everywhere.
package net.minecraft.server.v1_9_R2;

public class WorldServer {
    public DifficultyDamageScaler D(BlockPosition position) {
        return new DifficultyDamageScaler();
    }
}
