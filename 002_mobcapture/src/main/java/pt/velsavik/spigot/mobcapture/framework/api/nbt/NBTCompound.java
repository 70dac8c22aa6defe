/*
 * Abstract key-value NBT store with typed setters and getters for each NBT type, plus list and
 * nested compound access; booleans have no type of their own and are encoded on top of the byte
 * accessors.
 */
package pt.velsavik.spigot.mobcapture.framework.api.nbt;

public abstract class NBTCompound {
    public abstract void setList(String key, NBTList nbtList);

    public abstract void setCompound(String key, NBTCompound nbtCompound);

    public abstract void setByte(String key, byte value);

    public abstract void setShort(String key, short value);

    public abstract void setInt(String key, int value);

    public abstract void setLong(String key, long value);

    public abstract void setFloat(String key, float value);

    public abstract void setDouble(String key, double value);

    public abstract void setString(String key, String value);

    public abstract void setByteArray(String key, byte[] value);

    public abstract void setIntArray(String key, int[] value);

    /**
     * Writes true as byte 1 and false as byte 0 under the key, so it overwrites any byte already
     * stored there.
     */
    public void setBoolean(String key, boolean value) {
        setByte(key, (byte) (value ? 1 : 0));
    }
    
    public abstract void remove(String key);

    public abstract boolean isEmpty();

    public abstract NBTList getList(String key);

    public abstract NBTCompound getCompound(String key);

    public abstract byte getByte(String key);

    public abstract short getShort(String key);

    public abstract int getInt(String key);

    public abstract long getLong(String key);

    public abstract float getFloat(String key);

    public abstract double getDouble(String key);

    public abstract String getString(String key);

    public abstract byte[] getByteArray(String key);

    public abstract int[] getIntArray(String key);

    /**
     * True only for a byte of exactly 1, so a stored byte of 2 or -1 reads as false.
     */
    public boolean getBoolean(String key) {
        return getByte(key) == 1;
    }
}
