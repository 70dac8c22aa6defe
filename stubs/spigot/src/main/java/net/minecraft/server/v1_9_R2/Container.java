// Stand-in for Spigot 1.9.4 (NMS): what a player's open inventory view runs on.
package net.minecraft.server.v1_9_R2;

public class Container {
}
