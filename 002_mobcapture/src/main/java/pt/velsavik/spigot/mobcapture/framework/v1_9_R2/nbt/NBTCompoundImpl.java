/*
 * Implements the version-neutral compound API over one v1_9_R2 NBTTagCompound, with each setter
 * and getter forwarding to it under the same key. Nested compounds and lists pass between wrappers
 * by casting to NBTCompoundImpl and NBTListImpl and reaching their underlying tags, so only these
 * implementations can be mixed. getCompound and getList build new wrappers around whatever tag the
 * lookup returns.
 */
package pt.velsavik.spigot.mobcapture.framework.v1_9_R2.nbt;

import net.minecraft.server.v1_9_R2.NBTTagCompound;
import net.minecraft.server.v1_9_R2.NBTTagList;

import pt.velsavik.spigot.mobcapture.framework.api.nbt.NBTCompound;
import pt.velsavik.spigot.mobcapture.framework.api.nbt.NBTList;

public class NBTCompoundImpl extends NBTCompound {
	protected NBTTagCompound nbtTagCompound;

	public NBTCompoundImpl() {
		this(new NBTTagCompound());
	}

	public NBTCompoundImpl(NBTTagCompound nbtTagCompound) {
		this.nbtTagCompound = nbtTagCompound;
		// A null tag is replaced by an empty compound, so every method can use nbtTagCompound
		// without a null check. getCompound relies on this when it wraps the lookup result.
		if (this.nbtTagCompound == null)
			this.nbtTagCompound = new NBTTagCompound();
	}

	@Override
	public String toString() {
		return nbtTagCompound.toString();
	}

	@Override
	public void setList(String key, NBTList list) {
		NBTTagList nbtTagList =
			new NBTTagList();

		// Builds a new tag list from each element's underlying compound, in index order. An empty
		// list stores an empty tag list under key, and any element that is not an NBTCompoundImpl
		// throws ClassCastException.
		for (int i = 0; i < list.size(); i++)
			nbtTagList.add(((NBTCompoundImpl) list.get(i)).nbtTagCompound);

		nbtTagCompound.set(key, nbtTagList);
	}

	@Override
	public void setCompound(String key, NBTCompound compound) {
		// Stores the compound's underlying tag under key, replacing any entry already there. An
		// NBTCompound from any other implementation throws ClassCastException.
		nbtTagCompound.set(key,
			((NBTCompoundImpl) compound).nbtTagCompound);
	}

	@Override
	public void setByte(String key, byte value) {
		nbtTagCompound.setByte(key, value);
	}

	@Override
	public void setShort(String key, short value) {
		nbtTagCompound.setShort(key, value);
	}

	@Override
	public void setInt(String key, int value) {
		nbtTagCompound.setInt(key, value);
	}

	@Override
	public void setLong(String key, long value) {
		nbtTagCompound.setLong(key, value);
	}

	@Override
	public void setFloat(String key, float value) {
		nbtTagCompound.setFloat(key, value);
	}

	@Override
	public void setDouble(String key, double value) {
		nbtTagCompound.setDouble(key, value);
	}

	@Override
	public void setString(String key, String value) {
		nbtTagCompound.setString(key, value);
	}

	@Override
	public void setByteArray(String key, byte[] value) {
		nbtTagCompound.setByteArray(key, value);
	}

	@Override
	public void setIntArray(String key, int[] value) {
		nbtTagCompound.setIntArray(key, value);
	}

	@Override
	public void remove(String key) {
		nbtTagCompound.remove(key);
	}

	@Override
	public boolean isEmpty() {
		return nbtTagCompound.isEmpty();
	}

	@Override
	public NBTList getList(String key) {
		return new NBTListImpl(
			nbtTagCompound.getList(key, 10));
	}

	@Override
	public NBTCompound getCompound(String key) {
		return new NBTCompoundImpl(
			nbtTagCompound.getCompound(key));
	}

	@Override
	public byte getByte(String key) {
		return nbtTagCompound.getByte(key);
	}

	@Override
	public short getShort(String key) {
		return nbtTagCompound.getShort(key);
	}

	@Override
	public int getInt(String key) {
		return nbtTagCompound.getInt(key);
	}

	@Override
	public long getLong(String key) {
		return nbtTagCompound.getLong(key);
	}

	@Override
	public float getFloat(String key) {
		return nbtTagCompound.getFloat(key);
	}

	@Override
	public double getDouble(String key) {
		return nbtTagCompound.getDouble(key);
	}

	@Override
	public String getString(String key) {
		return nbtTagCompound.getString(key);
	}

	@Override
	public byte[] getByteArray(String key) {
		return nbtTagCompound.getByteArray(key);
	}

	@Override
	public int[] getIntArray(String key) {
		return nbtTagCompound.getIntArray(key);
	}
}
