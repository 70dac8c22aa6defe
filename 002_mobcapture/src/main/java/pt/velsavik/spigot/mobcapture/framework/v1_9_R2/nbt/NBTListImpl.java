/*
 * Adapts a v1_9_R2 NBTTagList to the NBTList API, adding and returning entries as compound
 * wrappers.
 */
package pt.velsavik.spigot.mobcapture.framework.v1_9_R2.nbt;

import net.minecraft.server.v1_9_R2.NBTTagList;

import pt.velsavik.spigot.mobcapture.framework.api.nbt.NBTCompound;
import pt.velsavik.spigot.mobcapture.framework.api.nbt.NBTList;

public class NBTListImpl extends NBTList {
	protected NBTTagList nbtTagList;

	public NBTListImpl() {
		this(new NBTTagList());
	}

	protected NBTListImpl(NBTTagList nbtTagList) {
		this.nbtTagList = nbtTagList;
	}

	@Override
	public void add(NBTCompound compound) {
		// Only NBTCompoundImpl arguments are accepted; any other type throws ClassCastException.
		nbtTagList.add(((NBTCompoundImpl) compound).nbtTagCompound);
	}

	@Override
	public NBTCompound get(int index) {
		// Each call returns a new wrapper around the entry at index.
		return new NBTCompoundImpl(
			nbtTagList.get(index));
	}

	@Override
	public int size() {
		return nbtTagList.size();
	}
}
