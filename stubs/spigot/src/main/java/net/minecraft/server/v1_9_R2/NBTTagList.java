// Stand-in for Spigot 1.9.4 (NMS): a list tag of compounds, strings or doubles.
package net.minecraft.server.v1_9_R2;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

public class NBTTagList {
    private final List<Object> list = new ArrayList<>();

    /**
     * Any value of any type is appended here. The server's list takes only tags and refuses one
     * whose type differs from that of its first element.
     */
    public void add(Object value) {
        list.add(value);
    }

    public int size() {
        return list.size();
    }

    public NBTTagCompound get(int index) {
        Object value = index < list.size() ? list.get(index) : null;
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    public String getString(int index) {
        Object value = index < list.size() ? list.get(index) : null;
        return value instanceof String ? (String) value : "";
    }

    public double getDouble(int index) {
        Object value = index < list.size() ? list.get(index) : null;
        return value instanceof Double ? (Double) value : 0;
    }

    boolean holds(int type) {
        Class<?> element = type == 8 ? String.class : type == 6 ? Double.class : NBTTagCompound.class;
        return list.isEmpty() || element.isInstance(list.get(0));
    }

    public NBTTagList copy() {
        NBTTagList copy = new NBTTagList();
        list.forEach(value -> copy.list.add(NBTTagCompound.copy(value)));
        return copy;
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(",", "[", "]");
        list.forEach(value -> joiner.add(NBTTagCompound.print(value)));
        return joiner.toString();
    }
}
