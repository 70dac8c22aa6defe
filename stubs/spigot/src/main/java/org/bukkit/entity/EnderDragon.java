// Stand-in for Spigot 1.9.4: the EnderDragon mob type.
package org.bukkit.entity;

public interface EnderDragon extends LivingEntity {
}
