// Stand-in for Spigot 1.9.4: chat colours, '&' translation and colour stripping.
package org.bukkit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum ChatColor {
    /**
     * Only the sixteen colours are constants here; Bukkit's enum also has the formatting codes k
     * to o and r, such as BOLD and RESET.
     */
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
    DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f');

    private static final char COLOR_CHAR = '\u00A7';
    private static final Pattern COLOR = Pattern.compile(COLOR_CHAR + "[0-9a-fk-or]", Pattern.CASE_INSENSITIVE);

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return String.valueOf(new char[]{COLOR_CHAR, code});
    }

    public static String stripColor(String input) {
        return input == null ? null : COLOR.matcher(input).replaceAll("");
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        Matcher matcher = Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])",
                Pattern.CASE_INSENSITIVE).matcher(textToTranslate);
        StringBuffer translated = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(translated, COLOR_CHAR + matcher.group(1).toLowerCase());
        }
        return matcher.appendTail(translated).toString();
    }
}
