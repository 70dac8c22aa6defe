// Stand-in for Spigot 1.9.4: the server, run in a folder; it loads plugins and does what each console line says.
package org.bukkit.craftbukkit.v1_9_R2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.minecraft.server.v1_9_R2.ContainerAnvil;
import net.minecraft.server.v1_9_R2.EntityLiving;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_9_R2.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_9_R2.inventory.CraftInventoryView;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/** Also the console, which has every permission. */
public class CraftServer implements Server, CommandSender {
    private final File folder;
    private final PrintStream out;
    private final PrintStream log;
    private final Logger logger = Logger.getAnonymousLogger();
    private final PluginManager pluginManager = new PluginManager();
    private final CraftWorld world = new CraftWorld(this);
    private final Map<String, CraftPlayer> players = new HashMap<>();

    /** A server in that folder, printing to out; its log goes to out and to logs/latest.log. */
    public CraftServer(File folder, PrintStream out) throws IOException {
        this.folder = folder;
        this.out = out;
        new File(folder, "logs").mkdirs();
        this.log = new PrintStream(new FileOutputStream(new File(folder, "logs/latest.log")), true, "UTF-8");
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                String line = record.getMessage() + (record.getThrown() == null ? "" : ": " + record.getThrown());
                print(line);
                log.println(line);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        Bukkit.setServer(this);
    }

    public void print(String line) {
        out.println(line);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(String permission) {
        // Always true, even for permissions that default to false, which Bukkit's console has only
        // when they are granted.
        return true;
    }

    @Override
    public void sendMessage(String message) {
        print(message);
    }

    /** Loads the plugin of a jar, or of a classes folder, and enables it. */
    public void load(File file) {
        try {
            URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader());
            YamlConfiguration description;
            try (Reader reader = new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8)) {
                description = YamlConfiguration.loadConfiguration(reader);
            }
            JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).newInstance();
            plugin.init(description, new File(folder, "plugins/" + description.getString("name")), loader);
            // Each plugin is enabled right after it loads, while Bukkit loads every plugin before
            // it enables any, so here an earlier plugin's onEnable runs before later plugins
            // exist.
            pluginManager.enablePlugin(plugin);
        } catch (IOException | ReflectiveOperationException | RuntimeException ex) {
            logger.severe("Could not load " + file + ": " + ex);
        }
    }

    public void stop() {
        // Disables in load order, while Bukkit disables plugins in reverse load order.
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            pluginManager.disablePlugin(plugin);
        }
        log.close();
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    /** Each asynchronous task runs on a thread of its own. */
    @Override
    public BukkitScheduler getScheduler() {
        // Ignores the plugin and returns null instead of a BukkitTask, so a task can't be
        // cancelled, unlike Bukkit, which also cancels a plugin's tasks when it disables the
        // plugin.
        return (plugin, task) -> {
            new Thread(task).start();
            return null;
        };
    }

    public CraftPlayer getPlayer(String name) {
        return players.get(name);
    }

    /** Does what a console line says (see the README). */
    public void dispatch(String line) {
        String[] args = line.trim().split(" +");
        if (args[0].startsWith("/")) {
            command(this, line.trim().substring(1));
            return;
        }
        switch (args[0]) {
            case "":
                return;
            case "join":
                CraftPlayer joined = new CraftPlayer(world, args[1], args.length > 2 && args[2].equals("op"));
                players.put(args[1], joined);
                world.entities.add(joined);
                print(args[1] + " joined the game");
                return;
            case "spawn":
                net.minecraft.server.v1_9_R2.Entity entity = world.createEntity(new Location(world, 0.5, 64, 0.5),
                        EntityType.valueOf(args[1].toUpperCase()).getEntityClass());
                entity.setCustomName(tail(line, 2));
                world.addEntity(entity, CreatureSpawnEvent.SpawnReason.CUSTOM);
                print("spawned " + entity.id);
                return;
            case "entities":
                for (CraftEntity each : world.entities) {
                    Location at = each.getLocation();
                    print(String.format("%d %s \"%s\" %.1f %s;%.1f;%.1f;%.1f", each.getHandle().id, each.getType(),
                            each.getHandle().getCustomName(), ((EntityLiving) each.getHandle()).getHealth(),
                            world.getName(), at.getX(), at.getY(), at.getZ()));
                }
                return;
            default:
        }
        CraftPlayer player = players.get(args[0]);
        String rest = tail(line, 1);
        if (player == null || args.length < 2) {
            print("Unknown line: " + line);
        } else if (rest.startsWith("/")) {
            command(player, rest.substring(1));
        } else {
            act(player, args, line);
        }
    }

    private void act(CraftPlayer player, String[] args, String line) {
        PlayerInventory inventory = player.getInventory();
        InventoryView view = player.getOpenInventory();
        switch (args[1]) {
            case "slot":
                inventory.setHeldItemSlot(Integer.parseInt(args[2]));
                break;
            case "hold":
                inventory.setItemInMainHand(item(args[2], args.length > 3 ? Integer.parseInt(args[3]) : 1));
                break;
            case "use":
                use(player, args);
                break;
            case "put":
                int slot = Integer.parseInt(args[2]);
                if (click(view, slot, -1)) {
                    view.getTopInventory().setItem(slot, item(args[3], args.length > 4 ? Integer.parseInt(args[4]) : 1));
                }
                break;
            case "swap":
                slot = Integer.parseInt(args[2]);
                if (click(view, slot, inventory.getHeldItemSlot())) {
                    ItemStack held = inventory.getItemInMainHand();
                    inventory.setItemInMainHand(view.getTopInventory().getItem(slot));
                    view.getTopInventory().setItem(slot, held);
                }
                break;
            case "close":
                player.closeInventory();
                break;
            case "anvil":
                AnvilInventory anvil = new AnvilInventory();
                anvil.setItem(0, inventory.getItemInMainHand());
                anvil.setItem(1, item(args[2], 1));
                ContainerAnvil container = new ContainerAnvil(anvil);
                container.a(tail(line, 3));
                pluginManager.callEvent(new PrepareAnvilEvent(new CraftInventoryView(anvil, container)));
                if (anvil.getItem(2) != null) {
                    inventory.setItemInMainHand(anvil.getItem(2));
                }
                break;
            case "inv":
                printItems(player, "slot", inventory);
                if (view != null) {
                    printItems(player, "open", view.getTopInventory());
                }
                break;
            default:
                print("Unknown line: " + line);
        }
    }

    /** Answers whether the plugins let the click through. */
    private boolean click(InventoryView view, int slot, int hotbarButton) {
        InventoryClickEvent click = new InventoryClickEvent(view, slot, hotbarButton);
        pluginManager.callEvent(click);
        return !click.isCancelled();
    }

    private void use(CraftPlayer player, String[] args) {
        ItemStack item = player.getInventory().getItemInMainHand();
        if (args.length == 5) {
            // The face is always UP, while Bukkit reports the face that was clicked.
            pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, item, world.getBlockAt(
                    Integer.parseInt(args[2]), Integer.parseInt(args[3]), Integer.parseInt(args[4])), BlockFace.UP,
                    EquipmentSlot.HAND));
        } else if (args.length == 3) {
            int id = Integer.parseInt(args[2]);
            for (CraftEntity entity : world.entities) {
                if (entity.getHandle().id == id) {
                    pluginManager.callEvent(new PlayerInteractEntityEvent(player, entity, EquipmentSlot.HAND));
                    return;
                }
            }
            print("No entity " + args[2]);
        } else {
            pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, item, null, null,
                    EquipmentSlot.HAND));
        }
    }

    private void command(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        String label = words[0].toLowerCase();
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            PluginCommand command = plugin.getCommand(label);
            if (command != null && command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length))) {
                return;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }

    private void printItems(CraftPlayer player, String where, Inventory inventory) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                player.sendMessage(String.format("%s %d: %s:%d x%d name=%s lore=%s tag=%s", where, slot, item.getType(),
                        item.getDurability(), item.getAmount(), meta.getDisplayName(), meta.getLore(), meta.getTag()));
            }
        }
    }

    /** MATERIAL[:data] */
    private static ItemStack item(String type, int amount) {
        String[] split = type.split(":");
        return new ItemStack(Material.valueOf(split[0].toUpperCase()), amount,
                split.length > 1 ? Short.parseShort(split[1]) : 0);
    }

    /** The words of the line from the one at that index on, or "". */
    private static String tail(String line, int index) {
        String[] split = line.trim().split(" +", index + 1);
        return split.length > index ? split[index] : "";
    }
}
