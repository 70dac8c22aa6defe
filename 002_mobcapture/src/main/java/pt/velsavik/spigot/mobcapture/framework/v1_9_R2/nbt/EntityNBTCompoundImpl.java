/*
 * Turns a stored entity compound back into a live entity and records a live entity's data as a
 * compound, using the v1_9_R2 server classes. create fills a fresh compound from an entity's
 * handle. spawnEntity builds a new entity of the given class, passes it the held compound,
 * positions it and adds it to the world.
 */
package pt.velsavik.spigot.mobcapture.framework.v1_9_R2.nbt;

import net.minecraft.server.v1_9_R2.BlockPosition;
import net.minecraft.server.v1_9_R2.Entity;
import net.minecraft.server.v1_9_R2.EntityInsentient;
import net.minecraft.server.v1_9_R2.NBTTagCompound;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_9_R2.entity.CraftEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;

import pt.velsavik.spigot.mobcapture.framework.api.nbt.EntityNBTCompound;

public class EntityNBTCompoundImpl extends NBTCompoundImpl implements EntityNBTCompound {
	protected Entity entity;

	/**
	 * Passes on the given wrapper's own underlying compound reference, so edits made through
	 * either wrapper reach the same tag.
	 */
	public EntityNBTCompoundImpl(NBTCompoundImpl nbtTagCompound) {
		this(nbtTagCompound.nbtTagCompound);
	}

	private EntityNBTCompoundImpl(NBTTagCompound nbtTagCompound) {
		super(nbtTagCompound);
	}

	@Override
	public <E extends org.bukkit.entity.Entity> E spawnEntity(Class<E> entityClass, Location location) {

		CraftWorld craftWorld = (CraftWorld) location.getWorld();
		Entity entity =
			craftWorld.createEntity(location, entityClass);

		if (entity instanceof EntityInsentient) {
			((EntityInsentient) entity).prepare(
				craftWorld.getHandle().D(
					new BlockPosition(entity)), null);
		}

		entity.f(nbtTagCompound);

		// The location's coordinates are set after the compound has been passed in, so they are
		// the last position applied before the entity is added.
		entity.setPosition(
			location.getX(),
			location.getY(),
			location.getZ()
		);

		return (E) craftWorld.addEntity(entity, CreatureSpawnEvent.SpawnReason.CUSTOM);
	}

	public static EntityNBTCompoundImpl create(org.bukkit.entity.Entity entity) {
		Entity nmsEntity = ((CraftEntity) entity).getHandle();
		NBTTagCompound nbtTagCompound = new NBTTagCompound();
		nmsEntity.e(nbtTagCompound);
		return new EntityNBTCompoundImpl(nbtTagCompound);
	}
}
