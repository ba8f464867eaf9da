// Bukkit stand-in, with a start that does the server's part.
package org.bukkit;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final List<Listener> listeners = new ArrayList<>();

	/**
	 * Returns the server itself rather than a separate console sender as Bukkit does.
	 */
	public Server getConsoleSender() {
		return this;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers run in listener and reflection order, ignoring the priority that Bukkit
				// honours.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Player player = new Player(args[0], Arrays.asList(args).subList(1, args.length));
		Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] words = input.nextLine().split(" ");
			if (words[0].equals("ping")) {
				ServerListPingEvent ping = new ServerListPingEvent();
				Bukkit.getPluginManager().callEvent(ping);
				System.out.println(ping.getMotd());
			} else if (description.getConfigurationSection("commands").getKeys(false).contains(words[0])) {
				plugin.onCommand(player, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
			} else {
				System.out.println("Unknown command: " + words[0]);
			}
		}
		plugin.onDisable();
	}
}
