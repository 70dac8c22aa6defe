/*
 * Wraps a Bukkit inventory used as a menu and registers each wrapper in a static map keyed by its
 * inventory, so open, click and close events can be routed to it. Clicks are always cancelled and
 * then dispatched to a per-slot listener, and closing removes the registry entry.
 */
package pt.velsavik.spigot.mobcapture.framework.inventory;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CustomInventory {

    /**
     * The inventory instances keyed by inventory
     */
    public static Map<Inventory, CustomInventory> INVENTORIES = Maps.newHashMap();

    private Inventory inventory;
    private Map<Integer, Consumer<InventoryClickEvent>> listeners = Maps.newHashMap();

    public CustomInventory(int size, String name) {
        this.inventory = Bukkit.createInventory(null, size, name);
        INVENTORIES.put(this.inventory, this);
    }

    public void send(Player player) {
        player.openInventory(this.inventory);
    }

    public void setItem(int i, ItemStack itemStack) {
        this.inventory.setItem(i, itemStack);
    }

    public void setItem(int i, ItemStack itemStack, Consumer<InventoryClickEvent> listener) {
        this.setItem(i, itemStack);
        if (listener == null) {
            // A null listener clears any handler left on the slot, so the slot does nothing,
            // though clicks on it are still cancelled.
            this.listeners.remove(i);
        } else this.listeners.put(i, listener);
    }

    public void onOpen(InventoryOpenEvent event) {
        // override for inventory open behaviour
    }

    public void onClose(InventoryCloseEvent event) {
        // override for inventory close behaviour
        INVENTORIES.remove(this.inventory);
    }

    public void onClick(InventoryClickEvent event) {
        // override for custom inventory behaviour
        int slot = event.getSlot();
        Consumer<InventoryClickEvent> listener = this.listeners.get(slot);
        event.setCancelled(true); // always cancel if click was detected
        if (listener != null) listener.accept(event);
    }
}
