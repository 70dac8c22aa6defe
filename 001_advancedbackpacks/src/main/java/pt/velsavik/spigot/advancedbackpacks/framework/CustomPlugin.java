/*
 * Base plugin that picks the server-specific hook from the running version string. It then routes
 * inventory open, close and click events to the CustomInventory registered for that inventory.
 * Subclasses call super.onEnable first and treat a null enumVersion as a failed hook. Inventories
 * missing from the INVENTORIES map are left untouched.
 */
package pt.velsavik.spigot.advancedbackpacks.framework;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import pt.velsavik.spigot.mobcapture.framework.api.VersionHook;
import pt.velsavik.spigot.mobcapture.framework.inventory.CustomInventory;
import pt.velsavik.spigot.mobcapture.framework.reflection.ReflectionUtil;

public class CustomPlugin extends JavaPlugin implements Listener {

	protected EnumVersion enumVersion;
	protected VersionHook versionHook;

	@Override
	public void onEnable() {
		super.onEnable();
		PluginManager pluginManager = Bukkit.getPluginManager();

		// Upper-cased to match the enum constant names. A revision with no constant makes valueOf
		// throw IllegalArgumentException.
		String bukkitVersion = ReflectionUtil.BUKKIT_VERSION.toUpperCase();

		getLogger().info(String.format("Hooking into version's NMS... (%s)", bukkitVersion));
		try {
			enumVersion = EnumVersion.valueOf(bukkitVersion);
			versionHook = enumVersion.getHookClass().newInstance();
		} catch (IllegalArgumentException | IllegalAccessException | InstantiationException ex) {
			getLogger().severe("An error occurred while initializing multi-version methods, please update spigot!");

			// The return below also skips event registration, so a disabled plugin never
			// dispatches inventory events.
			pluginManager.disablePlugin(this);
			return;
		}

		getLogger().info("NMS successfully hooked...");

		// Registered only after the hook resolves, so the three handlers below run only on a
		// recognized version.
		pluginManager.registerEvents(this, this);
	}

	@EventHandler
	public void onOpen(InventoryOpenEvent event) {
		// The map is keyed by the Bukkit inventory, so only inventories created as CustomInventory
		// instances are found.
		CustomInventory inventory = CustomInventory.INVENTORIES.get(event.getInventory());

		if(inventory != null) {
			inventory.onOpen(event);
		}
	}

	@EventHandler
	public void onClose(InventoryCloseEvent event) {
		CustomInventory inventory = CustomInventory.INVENTORIES.get(event.getInventory());

		if(inventory != null) {
			inventory.onClose(event);
		}
	}

	@EventHandler
	public void onClick(InventoryClickEvent event) {
		CustomInventory inventory = CustomInventory.INVENTORIES.get(event.getInventory());

		if(inventory != null) {
			inventory.onClick(event);
		}
	}

	public EnumVersion getEnumVersion() {
		return enumVersion;
	}

	public VersionHook getVersionHook() {
		return versionHook;
	}
}
