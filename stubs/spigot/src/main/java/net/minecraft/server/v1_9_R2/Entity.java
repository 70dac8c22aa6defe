// Stand-in for Spigot 1.9.4 (NMS): an entity, which saves (e) and loads (f) its state as NBT.
package net.minecraft.server.v1_9_R2;

import org.bukkit.entity.EntityType;

public class Entity {
    private static int entityCount;

    public final int id = ++entityCount;
    public final EntityType type;
    public double locX, locY, locZ, motX, motY, motZ;
    public int dimension;
    private String customName = "";

    public Entity(EntityType type) {
        this.type = type;
    }

    public void setPosition(double x, double y, double z) {
        locX = x;
        locY = y;
        locZ = z;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    /**
     * Only position, motion, dimension and a non-empty custom name are saved here; the server's
     * entities save many more fields, such as rotation and UUID.
     */
    public void e(NBTTagCompound compound) {
        compound.set("Pos", list(locX, locY, locZ));
        compound.set("Motion", list(motX, motY, motZ));
        compound.setInt("Dimension", dimension);
        if (!customName.isEmpty()) {
            compound.setString("CustomName", customName);
        }
    }

    public void f(NBTTagCompound compound) {
        NBTTagList pos = compound.getList("Pos", 6);
        NBTTagList motion = compound.getList("Motion", 6);
        setPosition(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2));
        motX = motion.getDouble(0);
        motY = motion.getDouble(1);
        motZ = motion.getDouble(2);
        dimension = compound.getInt("Dimension");
        if (compound.hasKey("CustomName")) {
            customName = compound.getString("CustomName");
        }
    }

    private static NBTTagList list(double... values) {
        NBTTagList list = new NBTTagList();
        for (double value : values) {
            list.add(value);
        }
        return list;
    }
}
