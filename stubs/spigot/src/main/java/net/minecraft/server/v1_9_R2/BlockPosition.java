// Stand-in for Spigot 1.9.4 (NMS): the block an entity is in.
package net.minecraft.server.v1_9_R2;

public class BlockPosition {
    public final int x, y, z;

    public BlockPosition(Entity entity) {
        this.x = (int) Math.floor(entity.locX);
        this.y = (int) Math.floor(entity.locY);
        this.z = (int) Math.floor(entity.locZ);
    }
}
