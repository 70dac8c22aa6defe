/*
 * Declares the per-version operations a subclass must supply: creating NBT compounds and lists,
 * reading the compound of an item stack or entity, and serializing an item stack to a compound. It
 * also covers getting and setting the rename text of an anvil inventory view, and it holds no
 * state.
 */
package pt.velsavik.spigot.pastebinlog.framework.api;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

import pt.velsavik.spigot.mobcapture.framework.api.nbt.NBTCompound;
import pt.velsavik.spigot.mobcapture.framework.api.nbt.NBTList;

public abstract class VersionHook {

    public abstract NBTCompound newNBTCompound();
    public abstract NBTCompound newEntityNBTCompound(NBTCompound compound);
    public abstract NBTCompound newItemNBTCompound(NBTCompound compound);

    public abstract NBTCompound serializeItemNBTCompound(ItemStack itemStack);
    public abstract NBTCompound getNBTCompound(ItemStack itemStack);
    public abstract NBTCompound getNBTCompound(Entity entity);

    public abstract NBTList newNBTList();

    /**
     * Both anvil accessors work on the open InventoryView, not on the inventory itself.
     */
    public abstract String getAnvilViewRename(InventoryView view);

    public abstract void setAnvilViewRename(InventoryView view, String name);

}
