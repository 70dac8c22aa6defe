// Stand-in for Spigot 1.9.4: an anvil has worked out its result, which listeners may change.
package org.bukkit.event.inventory;

import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class PrepareAnvilEvent extends InventoryEvent {
    public PrepareAnvilEvent(InventoryView view) {
        super(view);
    }

    @Override
    public AnvilInventory getInventory() {
        return (AnvilInventory) super.getInventory();
    }

    public ItemStack getResult() {
        return getInventory().getItem(2);
    }

    /**
     * Copies the item into slot 2 at once; Spigot keeps it in a field.
     */
    public void setResult(ItemStack result) {
        getInventory().setItem(2, result);
    }
}
