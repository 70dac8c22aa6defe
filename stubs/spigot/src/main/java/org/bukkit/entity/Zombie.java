// Stand-in for Spigot 1.9.4: the Zombie mob type.
package org.bukkit.entity;

public interface Zombie extends LivingEntity {
}
