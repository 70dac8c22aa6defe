/*
 * Permission node names; the backpack command requires the admin node.
 */
package pt.velsavik.spigot.advancedbackpacks;

public class Reference {

	public static final String ADMIN_PERMISSION = "advancedbackpacks.admin";
	public static final String USE_PERMISSION = "advancedbackpacks.use";

}
