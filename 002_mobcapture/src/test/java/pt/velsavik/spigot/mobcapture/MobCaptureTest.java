/*
 * Tests for the MobCapture plugin and the framework it shares with the other plugins. Each test
 * starts a TestServer in a new temporary folder with op and guest joined. Tests either drive it
 * with console lines and check the printed output, or call framework classes directly for
 * messages, config items, material data, custom inventories, locations and server versions. The
 * spawn helper makes a named mob with a chosen health, which later shows up in the captured item's
 * NBT.
 */
package pt.velsavik.spigot.mobcapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_9_R2.EntityLiving;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_9_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_9_R2.entity.CraftEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import pt.velsavik.spigot.mobcapture.framework.EnumVersion;
import pt.velsavik.spigot.mobcapture.framework.inventory.CustomInventory;
import pt.velsavik.spigot.mobcapture.framework.item.ConfigItem;
import pt.velsavik.spigot.mobcapture.framework.message.Message;
import pt.velsavik.spigot.mobcapture.framework.utils.ConfigUtils;
import pt.velsavik.spigot.mobcapture.framework.utils.LocationUtils;
import pt.velsavik.spigot.mobcapture.framework.utils.MaterialUtils;

public class MobCaptureTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private TestServer server;
    private String log;

    @Before
    public void start() throws IOException {
        server = new TestServer(folder.getRoot());
        log = server.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Spawns a mob with that custom name and health; answers its id. */
    private String spawn(String type, String name, float health) {
        // The spawn command replies "spawned <id>", so trimming and dropping the prefix leaves the
        // id used by "use".
        String id = run("spawn " + type + " " + name).trim().replace("spawned ", "");
        // The newest entity is last in the world's list, and its health is set through the
        // server's own entity so the test controls the value stored on capture.
        List<CraftEntity> entities = ((CraftWorld) Bukkit.getWorld("world")).entities;
        ((EntityLiving) entities.get(entities.size() - 1).getHandle()).setHealth(health);
        return id;
    }

    private String run(String... lines) {
        return server.run(lines);
    }

    private MobCapture plugin() {
        return (MobCapture) Bukkit.getPluginManager().getPlugin("MobCapture");
    }

    @Test
    public void enableHooksNmsAndWritesTheConfigs() throws IOException {
        assertTrue(log, log.contains("[MobCapture] NMS successfully hooked..."));
        File data = new File(folder.getRoot(), "plugins/MobCapture");
        // The default config written on enable lists WitherBoss.
        assertTrue(new String(Files.readAllBytes(new File(data, "config.yml").toPath())).contains("WitherBoss"));
        assertTrue(new File(data, "messages.yml").isFile());
    }

    @Test
    public void commandGivesTheCaptureItemToAdminsOnly() {
        String output = run("op /mobcapture", "op inv", "guest /mobcapture", "guest inv");
        assertTrue(output, output.contains("[op] slot 0: MONSTER_EGG:0 x1 name=\u00a7aMob Capture"));
        // The given item carries the mobUse tag, which is checked again after a release.
        assertTrue(output, output.contains("mobUse:420"));
        assertTrue(output, output.contains("[guest] \u00a7cYou do not have permission"));
        assertFalse(output, output.contains("[guest] slot"));
    }

    @Test
    public void reloadReadsTheEditedFiles() throws IOException {
        Files.write(new File(folder.getRoot(), "plugins/MobCapture/messages.yml").toPath(),
                "messages:\n  reloaded-configs: Fresh\n".getBytes(StandardCharsets.UTF_8));
        assertEquals("Fresh\n", run("/mobcapture reload"));
    }

    @Test
    public void captureTakesTheMobIntoTheReleaseItem() {
        run("op /mobcapture");
        String id = spawn("PIG", "Bob", 4);
        // "use <id>" right-clicks that entity with the held item.
        String output = run("op use " + id, "entities", "op inv");
        assertTrue(output, output.contains("[op] \u00a7aYou captured the mob.\n[op] sound ENTITY_ITEM_PICKUP"));
        // The captured pig is no longer among the world's entities.
        assertFalse(output, output.contains("PIG"));
        assertTrue(output, output.contains("name=\u00a7eCaptured Pig lore=[\u00a77Right-click a block to release the Pig]"));
        // The name and health set by spawn are saved in the item's mob data.
        assertTrue(output, output.contains("mob:{CustomName:\"Bob\",Health:4.0f},mobType:90s"));
    }

    @Test
    public void releaseSpawnsTheMobWithItsDataOnTheClickedFace() {
        run("op /mobcapture");
        run("op use " + spawn("PIG", "Bob", 4));
        // Clicking block (3, 64, -2) releases the pig at the centre of the block above it, (3.5,
        // 65.5, -1.5).
        String output = run("op use 3 64 -2", "entities", "op inv");
        assertTrue(output, output.contains("[op] \u00a7aYou released the mob.\n[op] sound ENTITY_CHICKEN_EGG"));
        assertTrue(output, output.contains("PIG \"Bob\" 4.0 world;3.5;65.5;-1.5"));
        // After a release the item turns back into an empty capture item with its tag.
        assertTrue(output, output.contains("name=\u00a7aMob Capture") && output.contains("mobUse:420"));
    }

    @Test
    public void blockedTypesPlayersWithoutUseAndTheOtherItemCaptureAndReleaseNothing() {
        // Two capture items go to hotbar slots 0 and 1; the first then captures Bob, so slot 0
        // holds a filled item.
        run("op /mobcapture", "op slot 1", "op /mobcapture", "op slot 0");
        run("op use " + spawn("PIG", "Bob", 10));
        server.getPlayer("guest").getInventory().setItemInMainHand(plugin().getMainConfig().buildCapture());
        // The guest lacks the use permission, the filled item in slot 0 is used on a zombie, the
        // empty item in slot 1 is used on a dragon, and that empty item is then used on a block.
        String output = run("guest use " + spawn("COW", "Daisy", 10), "op use " + spawn("ZOMBIE", "Zed", 20),
                "op slot 1", "op use " + spawn("ENDER_DRAGON", "Boss", 200), "op use 0 64 0", "entities");
        // No message appears, and Bob the pig was never released.
        assertFalse(output, output.contains("captured") || output.contains("released") || output.contains("PIG"));
        assertTrue(output, output.contains("ENDER_DRAGON") && output.contains("COW") && output.contains("ZOMBIE"));
    }

    @Test
    public void messagesColourAndFillTheirVariablesInOrder() {
        // Variables are filled in the order they were created, so the first argument replaces
        // %name% and the second %cost%.
        Message message = new Message("&aHello %name%, you owe %cost%");
        message.createVariable("name");
        message.createVariable("cost");
        assertEquals("\u00a7aHello Bob, you owe $1", message.buildMessage("Bob", "$1"));
        // A variable with no argument keeps its placeholder.
        assertEquals("\u00a7aHello Bob, you owe %cost%", message.buildMessage("Bob"));
        // With false as the second argument, & colour codes are left as written.
        assertEquals("&aRaw", new Message("&aRaw", false).buildMessage());
        // An empty message sends nothing, so the next run prints nothing.
        new Message("").sendMessage(server.getPlayer("op"));
        assertEquals("", run());
    }

    @Test
    public void configItemsAndMaterialDataAreReadFromConfigs() {
        ConfigItem item = new ConfigItem(new MaterialData(Material.STONE), "Default");
        // The type is case-insensitive, and the number after the colon is the data value.
        item.load(YamlConfiguration.loadConfiguration(new StringReader("type: ink_sack:4\nname: '&bName'\nlore: ['&7one']")));
        assertEquals(Material.INK_SACK, item.getMaterial().getItemType());
        assertEquals(4, item.getMaterial().getData());
        assertEquals("\u00a7bName", item.getName().buildMessage());
        assertEquals("\u00a77one", item.getLore().get(0).buildMessage());

        // An unknown type keeps the material loaded before.
        item.load(YamlConfiguration.loadConfiguration(new StringReader("type: NOPE")));
        assertEquals(Material.INK_SACK, item.getMaterial().getItemType());
        assertEquals(0, ConfigUtils.parseMaterialData("STONE").getData());
        // Data that is not a number becomes 0, and a null string gives null.
        assertEquals(0, ConfigUtils.parseMaterialData("STONE:x").getData());
        assertNull(ConfigUtils.parseMaterialData(null));
    }

    @Test
    public void customInventoriesRouteClicksToTheirSlotListenersAndCancelThem() {
        CustomInventory inventory = new CustomInventory(9, "Menu");
        List<Integer> clicked = new ArrayList<>();
        // Only slot 2 gets a click listener.
        inventory.setItem(2, new ItemStack(Material.STONE), event -> clicked.add(event.getSlot()));
        inventory.send(server.getPlayer("op"));
        // Both clicks are cancelled, so slot 4 stays empty and slot 2 keeps its stone; only the
        // slot 2 click reaches the listener.
        String output = run("op put 2 DIRT", "op put 4 DIRT", "op inv", "op close");
        assertEquals(java.util.Collections.singletonList(2), clicked);
        assertTrue(output, output.contains("open 2: STONE") && !output.contains("open 4"));
        // Closing the inventory removes it from the shared INVENTORIES map.
        assertFalse(CustomInventory.INVENTORIES.containsValue(inventory));
    }

    @Test
    public void locationsMaterialsAndVersionsCompare() {
        Location location = LocationUtils.deserialize(LocationUtils.serialize(
                new Location(Bukkit.getWorld("world"), 1.5, 64, -2.25, 90, 10)));
        // Serialising writes world, x, y, z, yaw and pitch separated by ';', each number with two
        // decimals.
        assertEquals("world;1.50;64.00;-2.25;90.00;10.00", LocationUtils.serialize(location));
        // Too few fields, an unknown world or a field that is not a number each give null.
        assertNull(LocationUtils.deserialize("world;1;2;3;4"));
        assertNull(LocationUtils.deserialize("nether;1;2;3;4;5"));
        assertNull(LocationUtils.deserialize("world;1;x;3;4;5"));

        ItemStack dye = new ItemStack(Material.INK_SACK, 1, (short) 4);
        // Similarity needs the data value to match as well as the material.
        assertTrue(MaterialUtils.isSimilar(dye, new MaterialData(Material.INK_SACK, (byte) 4)));
        assertFalse(MaterialUtils.isSimilar(dye, new MaterialData(Material.INK_SACK, (byte) 1)));

        assertTrue(EnumVersion.V1_8_R3.isBefore(EnumVersion.V1_9_R1));
        assertTrue(EnumVersion.V1_10_R1.isAfter(EnumVersion.V1_9_R2));
        // isBefore and isAfter are strict, so a version is neither before nor after itself.
        assertFalse(EnumVersion.V1_9_R2.isBefore(EnumVersion.V1_9_R2) || EnumVersion.V1_9_R2.isAfter(EnumVersion.V1_9_R2));
    }
}
