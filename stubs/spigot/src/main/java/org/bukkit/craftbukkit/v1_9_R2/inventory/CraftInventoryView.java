// Stand-in for Spigot 1.9.4: an open inventory view over its NMS container.
package org.bukkit.craftbukkit.v1_9_R2.inventory;

import net.minecraft.server.v1_9_R2.Container;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class CraftInventoryView extends InventoryView {
    private final Container container;

    public CraftInventoryView(Inventory top, Container container) {
        super(top);
        this.container = container;
    }

    public Container getHandle() {
        return container;
    }
}
