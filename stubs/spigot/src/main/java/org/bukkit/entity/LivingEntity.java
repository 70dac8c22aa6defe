// Stand-in for Spigot 1.9.4: an entity with health.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
}
