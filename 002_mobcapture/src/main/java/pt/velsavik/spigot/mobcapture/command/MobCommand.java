/*
 * Handles the mobcapture command. Senders without the admin permission get only the no-permission
 * message. A first argument of reload, in any case, re-reads both configs. Any other use by a
 * player adds a newly built capture item to their inventory and plays a pling sound. Other senders
 * get nothing unless they reload.
 */
package pt.velsavik.spigot.mobcapture.command;

import lombok.AllArgsConstructor;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import pt.velsavik.spigot.mobcapture.MobCapture;
import pt.velsavik.spigot.mobcapture.Reference;

@AllArgsConstructor
public class MobCommand implements CommandExecutor {

    private final MobCapture plugin;

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if (!commandSender.hasPermission(Reference.ADMIN_PERMISSION)) {
            plugin.getMessagesConfig().noPermission.sendMessage(commandSender);
            return true;
        }

        if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
            plugin.reload();
            plugin.getMessagesConfig().reloadedConfigs.sendMessage(commandSender);
            return true;
        }

        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;
            ItemStack itemStack = plugin.getMainConfig().buildCapture();
            player.getInventory().addItem(itemStack);
            player.playSound(player.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
        }

        // Always returns true, so Bukkit never prints the command's usage text, even when nothing
        // was done.
        return true;
    }
}
