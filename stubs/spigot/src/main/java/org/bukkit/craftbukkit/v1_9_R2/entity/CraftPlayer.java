// Stand-in for Spigot 1.9.4: a player; what it is told, hears or opens is printed as "[<name>] ...".
package org.bukkit.craftbukkit.v1_9_R2.entity;

import net.minecraft.server.v1_9_R2.Container;
import net.minecraft.server.v1_9_R2.EntityLiving;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_9_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_9_R2.inventory.CraftInventoryView;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer extends CraftEntity implements Player {
    private final String name;
    private final boolean op;
    private final PlayerInventory inventory = new PlayerInventory();
    private InventoryView openInventory;

    public CraftPlayer(CraftWorld world, String name, boolean op) {
        super(world, new EntityLiving(EntityType.PLAYER));
        // Every player starts at this fixed spot; a real player's position comes from its saved
        // data.
        getHandle().setPosition(0.5, 64, 0.5);
        this.name = name;
        this.op = op;
    }

    @Override
    public String getName() {
        return name;
    }

    /** Ops have every permission, other players none. */
    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        world.getServer().print("[" + name + "] " + message);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Location, volume and pitch are ignored, and nothing is played; the sound only becomes a
        // printed message.
        sendMessage("sound " + sound);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        InventoryView view = new CraftInventoryView(inventory, new Container());
        InventoryOpenEvent event = new InventoryOpenEvent(view);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return null;
        }
        openInventory = view;
        sendMessage(String.format("opens \"%s\" (%d slots)", inventory.getTitle(), inventory.getSize()));
        return view;
    }

    public void closeInventory() {
        InventoryView view = openInventory;
        if (view != null) {
            openInventory = null;
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(view));
        }
    }
}
