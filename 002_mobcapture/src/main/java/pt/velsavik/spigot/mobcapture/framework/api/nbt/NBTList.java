/*
 * Abstract ordered list of NBT compounds, readable by index and size.
 */
package pt.velsavik.spigot.mobcapture.framework.api.nbt;

public abstract class NBTList {
    public abstract void add(NBTCompound nbtCompound);

    public abstract NBTCompound get(int index);

    public abstract int size();
}
