// Stand-in for Spigot 1.9.4 (NMS): an anvil; its rename text (l) renames the first item into the result.
package net.minecraft.server.v1_9_R2;

import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ContainerAnvil extends Container {
    private final AnvilInventory inventory;
    private String l;

    public ContainerAnvil(AnvilInventory inventory) {
        this.inventory = inventory;
    }

    public void a(String renameText) {
        l = renameText;
        ItemStack result = inventory.getItem(0);
        if (result != null && !renameText.isEmpty()) {
            result = result.clone();
            ItemMeta meta = result.getItemMeta();
            meta.setDisplayName(renameText);
            result.setItemMeta(meta);
        } else {
            result = null;
        }
        inventory.setItem(2, result);
    }
}
