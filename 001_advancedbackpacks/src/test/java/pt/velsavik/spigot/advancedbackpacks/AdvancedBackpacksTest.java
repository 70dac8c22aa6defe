/*
 * Integration tests for the AdvancedBackpacks plugin, each run on a TestServer in a new temporary
 * folder with the players op and guest. Tests send console lines such as "op /backpack 6" or "op
 * inv" and check what the server printed. They cover enabling, the give command and its row
 * bounds, reload, contents surviving a close and reopen, refusals for missing permission or
 * stacked backpacks, and anvil colouring.
 */
package pt.velsavik.spigot.advancedbackpacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import pt.velsavik.spigot.mobcapture.TestServer;

public class AdvancedBackpacksTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private TestServer server;
	private String log;

	@Before
	public void start() throws IOException {
		server = new TestServer(folder.getRoot());
		// The start output holds the join lines and the plugin's enable log, which the first test
		// reads.
		log = server.start();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void enableHooksNmsAndWritesTheConfigs() {
		assertTrue(log, log.contains("[AdvancedBackpacks] NMS successfully hooked..."));
		assertTrue(new File(folder.getRoot(), "plugins/AdvancedBackpacks/config.yml").isFile());
		assertTrue(new File(folder.getRoot(), "plugins/AdvancedBackpacks/messages.yml").isFile());
	}

	@Test
	public void commandGivesBackpacksOfOneToSixRowsToAdminsOnly() {
		// Each backpack goes to the next free slot: the default 3-row one to slot 0 and the 6-row
		// one to slot 1.
		String output = server.run("op /backpack", "op /backpack 6", "op inv");
		assertTrue(output, output.contains("slot 0: CHEST:0 x1 name=Backpack lore=[\u00a7727 slots (3 rows)]"));
		assertTrue(output, output.contains("rows:3}") && output.contains("slot 1: CHEST:0 x1 name=Backpack lore=[\u00a7754 slots (6 rows)]"));

		output = server.run("op /backpack 0", "op /backpack 7", "op /backpack x", "guest /backpack", "op inv", "guest inv");
		// Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts the
		// occurrences: one each for 0, 7 and x. The guest gets the permission message instead.
		assertEquals(3, output.split("must be between 1 and 6", -1).length - 1);
		assertTrue(output, output.contains("[guest] \u00a7cYou do not have permission"));
		// None of the refused commands gave a backpack, so no third slot appears.
		assertFalse(output, output.contains("slot 2:") || output.contains("[guest] slot"));
	}

	@Test
	public void reloadReadsTheEditedFiles() throws IOException {
		Files.write(new File(folder.getRoot(), "plugins/AdvancedBackpacks/messages.yml").toPath(),
				"messages:\n  reloaded-configs: Fresh\n".getBytes(StandardCharsets.UTF_8));
		// The file holds only the reloaded-configs message, so the reply proves the edited file
		// was read.
		assertEquals("Fresh\n", server.run("/backpack reload"));
	}

	@Test
	public void backpacksKeepWhatIsPutInThem() {
		server.run("op /backpack 2");
		// the held backpack can't be swapped into itself
		String output = server.run("op use", "op put 3 DIAMOND 5", "op swap 3", "op close");
		assertTrue(output, output.contains("[op] opens \"Backpack\" (18 slots)\n[op] \u00a7aYou opened your backpack.\n[op] sound BLOCK_CHEST_OPEN"));
		assertTrue(output, output.contains("[op] sound BLOCK_CHEST_CLOSE"));

		// A right click on a block also opens the backpack, and "inv" then shows both the stored
		// NBT and the open view.
		output = server.run("op use 0 64 0", "op inv");
		assertTrue(output, output.contains("items:[{id:\"minecraft:diamond\",Count:5b,Damage:0s,Slot:3b}]"));
		assertTrue(output, output.contains("open 3: DIAMOND:0 x5"));
		// Exactly one filled slot in the reopened backpack shows the refused swap added nothing.
		assertEquals(1, output.split("open \\d+:", -1).length - 1);
	}

	@Test
	public void playersWithoutUsePermissionOrAStackOfBackpacksOpenNothing() {
		AdvancedBackpacks plugin = (AdvancedBackpacks) Bukkit.getPluginManager().getPlugin("AdvancedBackpacks");
		// The guest holds a valid backpack but lacks the use permission.
		server.getPlayer("guest").getInventory().setItemInMainHand(plugin.getMainConfig().buildBackpack(3));
		// two backpacks in one stack would share what is put in them
		ItemStack stack = new ItemStack(Material.CHEST, 2, (short) 0);
		stack.setItemMeta(plugin.getMainConfig().buildBackpack(3).getItemMeta());
		server.getPlayer("op").getInventory().setItemInMainHand(stack);
		// Neither player gets an open message or sound, so nothing is printed at all.
		assertEquals("", server.run("guest use", "op use"));
	}

	@Test
	public void anvilsColourBackpacksWithAMatchingItemOnly() {
		server.run("op /backpack");
		// The second anvil step types no name, so the colour is applied to the stripped current
		// name, Bag.
		String output = server.run("op anvil INK_SACK:1 Bag", "op inv", "op anvil INK_SACK:4", "op inv");
		assertTrue(output, output.contains("name=" + ChatColor.RED + "Bag lore"));
		assertTrue(output, output.contains("name=" + ChatColor.DARK_BLUE + "Bag lore") && output.contains("rows:3}"));

		output = server.run("op anvil DIRT Plain", "op anvil STONE", "op inv");
		// DIRT and STONE match no colour, so the name is left without a colour code.
		assertTrue(output, output.contains("name=Plain lore"));
	}
}
