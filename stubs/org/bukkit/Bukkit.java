// Bukkit stand-in.
package org.bukkit;

public class Bukkit {
	private static final Server server = new Server();

	/**
	 * Returns the Server itself, where Bukkit returns a separate PluginManager.
	 */
	public static Server getPluginManager() {
		return server;
	}
}
