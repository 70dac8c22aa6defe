// Stand-in for Spigot 1.9.4: the Wither mob type.
package org.bukkit.entity;

public interface Wither extends LivingEntity {
}
