// Stand-in for Spigot 1.9.4: the Cow mob type.
package org.bukkit.entity;

public interface Cow extends LivingEntity {
}
