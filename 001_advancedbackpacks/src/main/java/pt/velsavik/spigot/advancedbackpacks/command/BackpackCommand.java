/*
 * Handles the backpack command for senders holding the admin permission. The argument "reload"
 * re-reads both configs. Otherwise a player receives a backpack item with the requested row count,
 * 3 by default, plus a sound.
 */
package pt.velsavik.spigot.advancedbackpacks.command;

import com.google.common.primitives.Ints;

import lombok.RequiredArgsConstructor;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import pt.velsavik.spigot.advancedbackpacks.AdvancedBackpacks;
import pt.velsavik.spigot.advancedbackpacks.Reference;

@RequiredArgsConstructor
public class BackpackCommand implements CommandExecutor {

	private final AdvancedBackpacks plugin;

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		// This check comes first, so even reload is refused to senders without the admin node.
		if(!commandSender.hasPermission(Reference.ADMIN_PERMISSION)) {
			plugin.getMessagesConfig().noPermission.sendMessage(commandSender);
			return true;
		}

		// Reload is matched before row parsing, so the word is never read as a row count.
		if(args.length > 0 && args[0].equalsIgnoreCase("reload")) {
			plugin.reload();
			plugin.getMessagesConfig().reloadedConfigs.sendMessage(commandSender);
			return true;
		}

		// Non-player senders, such as the console, fall through and get neither an item nor a
		// message.
		if(commandSender instanceof Player) {
			Player player = (Player) commandSender;

			Integer rows = 3;
			if(args.length > 0) {
				// tryParse yields null for non-numeric text, so both "abc" and "7" get the
				// invalid-row message. Rows 1 to 6 give 9 to 54 slots.
				rows = Ints.tryParse(args[0]);
				if(rows == null || rows < 1 || rows > 6) {
					plugin.getMessagesConfig().invalidRowNumber.sendMessage(commandSender);
					return true;
				}
			}

			ItemStack itemStack = plugin.getMainConfig().buildBackpack(rows);
			player.getInventory().addItem(itemStack);
			player.playSound(player.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
			return true;
		}

		return true;
	}
}
