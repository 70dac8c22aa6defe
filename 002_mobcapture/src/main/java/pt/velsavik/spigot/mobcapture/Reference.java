/*
 * Permission node strings used by the plugin's permission checks.
 */
package pt.velsavik.spigot.mobcapture;

public class Reference {

    public static final String ADMIN_PERMISSION = "mobcapture.admin";

    public static final String USE_PERMISSION = "mobcapture.use";
}
