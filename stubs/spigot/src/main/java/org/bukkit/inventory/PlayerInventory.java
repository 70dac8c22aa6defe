// Stand-in for Spigot 1.9.4: a player's 36 slots, armour and off hand (slot 40), with a held hotbar slot.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    private static final int OFF_HAND = 40;

    private int heldItemSlot;

    public PlayerInventory() {
        super(41, "Inventory");
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    /**
     * Unchecked, unlike Spigot's 0-8 check.
     */
    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }

    public ItemStack getItemInMainHand() {
        return getItem(heldItemSlot);
    }

    public void setItemInMainHand(ItemStack item) {
        setItem(heldItemSlot, item);
    }

    public ItemStack getItemInOffHand() {
        return getItem(OFF_HAND);
    }

    public void setItemInOffHand(ItemStack item) {
        setItem(OFF_HAND, item);
    }

    /** Puts each item into the first empty one of the 36 storage slots. */
    public void addItem(ItemStack... items) {
        // Spigot merges stacks and returns leftovers.
        for (ItemStack item : items) {
            for (int slot = 0; slot < 36; slot++) {
                if (getItem(slot) == null) {
                    setItem(slot, item);
                    break;
                }
            }
        }
    }
}
