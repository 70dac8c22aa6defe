/*
 * Chat text, colour-translated from ampersand codes unless told otherwise, with ordered %name%
 * placeholders that buildMessage fills from positional arguments.
 */
package pt.velsavik.spigot.mobcapture.framework.message;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

import pt.velsavik.spigot.mobcapture.framework.utils.MessageUtils;

public class Message {

    private String message;
    private List<Pattern> variables = Lists.newLinkedList();

    public Message(String message) {
        this(message, true);
    }

    public Message(String message, boolean colored) {
        // Null or empty text is stored as null, which makes buildMessage return null and
        // sendMessage send nothing.
        this.message = message == null || message.isEmpty() ? null : (colored ? MessageUtils.translate(message) : message);
    }

    public void stripColors() {
        this.message = ChatColor.stripColor(this.message);
    }

    public void createVariable(String variable) {
        this.variables.add(Pattern.compile("%" + variable + "%"));
    }

    public String buildMessage(String... format) {
        if (this.message != null) {
            String message = this.message;
            // Variables match arguments by position, and any extras on either side are ignored:
            // with text "%a% and %b%", variables a then b, and the arguments ("1"), the result is
            // "1 and %b%".
            for (int i = 0; i < format.length && this.variables.size() > i; i++) {
                message = this.variables.get(i).matcher(message).replaceAll(Matcher.quoteReplacement(format[i]));
            }
            return message;
        }
        return null;
    }

    public void sendMessage(CommandSender sender, String... format) {
        String message = this.buildMessage(format);
        if (message != null) sender.sendMessage(message);
    }

}
