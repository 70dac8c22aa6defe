// Stand-in for Spigot 1.9.4: the Pig mob type.
package org.bukkit.entity;

public interface Pig extends LivingEntity {
}
