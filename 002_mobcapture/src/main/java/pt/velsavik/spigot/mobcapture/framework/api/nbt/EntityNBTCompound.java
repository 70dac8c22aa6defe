/*
 * Lets an NBT compound spawn an entity of the requested class at a location.
 */
package pt.velsavik.spigot.mobcapture.framework.api.nbt;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public interface EntityNBTCompound {
    <E extends Entity> E spawnEntity(Class<E> entityClass, Location location);
}
