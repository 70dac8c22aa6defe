// Stand-in for Spigot 1.9.4 (NMS): a compound tag of typed values, printed in Minecraft's tag syntax.
package net.minecraft.server.v1_9_R2;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

public class NBTTagCompound {
    /**
     * Keeps insertion order, so toString lists keys in the order they were set, while Minecraft's
     * compound uses a HashMap with no fixed order.
     */
    private final Map<String, Object> map = new LinkedHashMap<>();

    /** Sets a compound or a list. */
    public void set(String key, Object value) {
        // Stores any Object without a type check, while Minecraft's set accepts only NBTBase tags.
        map.put(key, value);
    }

    public void setByte(String key, byte value) {
        map.put(key, value);
    }

    public void setShort(String key, short value) {
        map.put(key, value);
    }

    public void setInt(String key, int value) {
        map.put(key, value);
    }

    public void setLong(String key, long value) {
        map.put(key, value);
    }

    public void setFloat(String key, float value) {
        map.put(key, value);
    }

    public void setDouble(String key, double value) {
        map.put(key, value);
    }

    public void setString(String key, String value) {
        map.put(key, value);
    }

    public void setByteArray(String key, byte[] value) {
        map.put(key, value);
    }

    public void setIntArray(String key, int[] value) {
        map.put(key, value);
    }

    public boolean hasKey(String key) {
        return map.containsKey(key);
    }

    public void remove(String key) {
        map.remove(key);
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    private Number number(String key) {
        Object value = map.get(key);
        return value instanceof Number ? (Number) value : 0;
    }

    public byte getByte(String key) {
        return number(key).byteValue();
    }

    public short getShort(String key) {
        return number(key).shortValue();
    }

    public int getInt(String key) {
        return number(key).intValue();
    }

    public long getLong(String key) {
        return number(key).longValue();
    }

    public float getFloat(String key) {
        return number(key).floatValue();
    }

    public double getDouble(String key) {
        return number(key).doubleValue();
    }

    public String getString(String key) {
        Object value = map.get(key);
        return value instanceof String ? (String) value : "";
    }

    public byte[] getByteArray(String key) {
        Object value = map.get(key);
        return value instanceof byte[] ? (byte[]) value : new byte[0];
    }

    public int[] getIntArray(String key) {
        Object value = map.get(key);
        return value instanceof int[] ? (int[]) value : new int[0];
    }

    public NBTTagCompound getCompound(String key) {
        Object value = map.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    /** The list under that key if its elements are of that tag type (8 string, 6 double, 10 compound), else a new one. */
    public NBTTagList getList(String key, int type) {
        Object value = map.get(key);
        return value instanceof NBTTagList && ((NBTTagList) value).holds(type) ? (NBTTagList) value : new NBTTagList();
    }

    public NBTTagCompound copy() {
        NBTTagCompound copy = new NBTTagCompound();
        map.forEach((key, value) -> copy.map.put(key, copy(value)));
        return copy;
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(",", "{", "}");
        map.forEach((key, value) -> joiner.add(key + ":" + print(value)));
        return joiner.toString();
    }

    static Object copy(Object value) {
        if (value instanceof NBTTagCompound) {
            return ((NBTTagCompound) value).copy();
        }
        if (value instanceof NBTTagList) {
            return ((NBTTagList) value).copy();
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value instanceof int[] ? ((int[]) value).clone() : value;
    }

    static String print(Object value) {
        if (value instanceof String) {
            return '"' + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + '"';
        }
        if (value instanceof byte[]) {
            return "[" + ((byte[]) value).length + " bytes]";
        }
        if (value instanceof int[]) {
            return Arrays.toString((int[]) value).replace(" ", "");
        }
        String suffix = value instanceof Byte ? "b" : value instanceof Short ? "s" : value instanceof Long ? "L"
                : value instanceof Float ? "f" : value instanceof Double ? "d" : "";
        return value + suffix;
    }
}
