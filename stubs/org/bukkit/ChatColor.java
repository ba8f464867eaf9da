// Bukkit stand-in.
package org.bukkit;

public class ChatColor {
	/**
	 * Plain strings here; Bukkit's ChatColor is an enum.
	 */
	public static final String AQUA = "§b", BLUE = "§9", GREEN = "§a", RED = "§c", YELLOW = "§e";
}
