/*
 * Holds the permission node that gates every use of the paste command.
 */
package pt.velsavik.spigot.pastebinlog;

public class Reference {

    public static final String PASTE_PERMISSION = "pastebinlog.admin";
}
