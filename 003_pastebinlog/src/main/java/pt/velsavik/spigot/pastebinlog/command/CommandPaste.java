/*
 * Handles the paste command. It checks the permission, then either reloads the configs (first
 * argument "reload") or reads logs/latest.log as UTF-8 and uploads it to Pastebin under the
 * plugin's account. The paste is built on the calling thread, with the expiry from the main config
 * and a timestamped title. The upload runs in an async scheduler task, which sends the link or the
 * error message to the sender itself.
 */
package pt.velsavik.spigot.pastebinlog.command;

import com.google.common.base.Charsets;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

import lombok.AllArgsConstructor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.jpaste.exceptions.PasteException;
import org.jpaste.pastebin.PastebinLink;
import org.jpaste.pastebin.PastebinPaste;

import pt.velsavik.spigot.pastebinlog.PastebinLog;
import pt.velsavik.spigot.pastebinlog.Reference;

@AllArgsConstructor
public class CommandPaste implements CommandExecutor {

    /**
     * Day/month/year with 24-hour time. This shared static instance is used only on the command's
     * calling thread, never inside the async task.
     */
    private static final SimpleDateFormat DATE_TIME_FORMATTER = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    /**
     * Set through the Lombok-generated constructor; gives access to the configs and the logged-in
     * account.
     */
    private final PastebinLog plugin;

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (!commandSender.hasPermission(Reference.PASTE_PERMISSION)) {
            plugin.getMessagesConfig().noPermission.sendMessage(commandSender);
            return true;
        }

        // Any first argument other than "reload" or "private", or no argument at all, produces a
        // non-private paste.
        boolean isPrivate = false;
        if (args.length > 0) {
            String arg = args[0];

            // Reload returns before the log is read, so it never creates a paste.
            if (arg.equalsIgnoreCase("reload")) {
                plugin.reload();
                plugin.getMessagesConfig().reloadedConfigs.sendMessage(commandSender);
                return true;
            } else if (arg.equalsIgnoreCase("private")) {
                isPrivate = true;
            }
        }

        String contents;

        try {
            // The relative path resolves against the server's working directory, so the paste
            // holds the current log file's whole contents.
            contents = Files.toString(new File("logs", "latest.log"), Charsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            plugin.getMessagesConfig().pasteError.sendMessage(commandSender);
            return true;
        }

        PastebinPaste paste = new PastebinPaste(plugin.getPastebinAccount());
        paste.setContents(contents);
        paste.setPasteExpireDate(plugin.getMainConfig().pasteExpireDate);
        paste.setPasteTitle("Log - " + DATE_TIME_FORMATTER.format(System.currentTimeMillis()));
        // The "private" argument selects visibility 2; every other case uses 1.
        paste.setVisibility(isPrivate ? 2 : 1);

        // The network upload runs off the main thread so the server does not stall while Pastebin
        // responds.
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            try {
                PastebinLink link = paste.paste();
                plugin.getMessagesConfig().pasteSuccess.sendMessage(commandSender, link.getLink().toString());
            } catch (PasteException e) {
                e.printStackTrace();
                plugin.getMessagesConfig().pasteError.sendMessage(commandSender);
            }
        });
        // Returning true in every branch stops Bukkit from printing the command's usage text.
        return true;
    }
}
