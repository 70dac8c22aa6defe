// Stand-in for Spigot 1.9.4: a player clicks a slot of the open inventory, or presses a hotbar number key over it.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends InventoryEvent {
    private final int slot;
    private final int hotbarButton;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, int slot, int hotbarButton) {
        super(view);
        this.slot = slot;
        this.hotbarButton = hotbarButton;
    }

    public int getSlot() {
        return slot;
    }

    /** The open inventory's slots come first in a view, so their raw numbers are their own. */
    public int getRawSlot() {
        return slot;
    }

    /** -1 for a click. */
    public int getHotbarButton() {
        return hotbarButton;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
