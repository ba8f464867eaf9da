/*
 * Bukkit plugin that reads message-of-the-day text from its config and shows it in three places:
 * in chat when a player joins, in the server list ping, and through a motd command. Each place
 * builds its text the same way, joining fixed config keys with newlines and turning every & into
 * the section sign so color codes take effect. Every handler reads the config on each call, so
 * after the reloadmotd command rereads it, later joins, pings and checks show the edited text
 * without a restart.
 */
package ro.solbemex;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MOTD extends JavaPlugin implements Listener {

	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
		// Copying defaults and then saving writes any default keys missing from config.yml to
		// disk.
		getConfig().options().copyDefaults(true);
		saveConfig();
		getServer().getConsoleSender().sendMessage(ChatColor.YELLOW
				+ "-----------------------");
		getServer().getConsoleSender().sendMessage(
				ChatColor.YELLOW + "EasyMotd");
		getServer().getConsoleSender().sendMessage(
				ChatColor.YELLOW + "by motdmaker");
		getServer().getConsoleSender().sendMessage(
				ChatColor.YELLOW + "Version 0.1.1 ENABLED");
		getServer().getConsoleSender().sendMessage(
				ChatColor.YELLOW + "-----------------------");
	}

	public void onDisable() {
		getServer().getConsoleSender().sendMessage(
				ChatColor.BLUE + "-----------------------");
		getServer().getConsoleSender().sendMessage(
				ChatColor.BLUE + "EasyMotd");
		getServer().getConsoleSender().sendMessage(
				ChatColor.BLUE + "by motdmaker");
		getServer().getConsoleSender().sendMessage(
				ChatColor.BLUE + "Version 0.1.1 DISABLED");
		getServer().getConsoleSender().sendMessage(
				ChatColor.BLUE + "-----------------------");
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// A missing key makes getString return null, which string concatenation turns into the
		// text "null" rather than failing.
		String motd = getConfig().getString("IN-GAME-MOTD.line1") + '\n'
				+ getConfig().getString("IN-GAME-MOTD.line2") + '\n'
				+ getConfig().getString("IN-GAME-MOTD.line3") + '\n'
				+ getConfig().getString("IN-GAME-MOTD.line4") + '\n'
				+ getConfig().getString("IN-GAME-MOTD.line5") + '\n'
				+ getConfig().getString("IN-GAME-MOTD.line6") + '\n'
				+ getConfig().getString("IN-GAME-MOTD.line7") + '\n'
				+ getConfig().getString("IN-GAME-MOTD.line8");
		// replaceAll takes a regex, but & has no special meaning in one, so every ampersand
		// becomes §; for example "&aHi" becomes "§aHi", which the client shows in green.
		motd = motd.replaceAll("&", "§");
		p.sendMessage(motd);
	}

	@EventHandler
	public void onServerPing(ServerListPingEvent e) {
		// Only two lines are joined here, with one newline between them.
		String motd = getConfig().getString("SERVER-MOTD.line1") + '\n'
				+ getConfig().getString("SERVER-MOTD.line2");
		motd = motd.replaceAll("&", "§");
		e.setMotd(motd);
	}

/*
 * MOTD COMMANDS;
 * motd [check current in-game motd] & [check current sever motd]
 * reloadmotd [reload in-game & server motd]
 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("motd")) {
			if (!sender.hasPermission("easymotd.check")) {
				sender.sendMessage(ChatColor.BLUE + "[" + ChatColor.AQUA
						+ "EasyMotd" + ChatColor.BLUE + "] " + ChatColor.RED
						+ "You can't do that!");
				return true;
			}
			// This builds the same eight-line text as onPlayerJoin, so any key change must be made
			// in both places.
			String motd = getConfig().getString("IN-GAME-MOTD.line1") + '\n'
					+ getConfig().getString("IN-GAME-MOTD.line2") + '\n'
					+ getConfig().getString("IN-GAME-MOTD.line3") + '\n'
					+ getConfig().getString("IN-GAME-MOTD.line4") + '\n'
					+ getConfig().getString("IN-GAME-MOTD.line5") + '\n'
					+ getConfig().getString("IN-GAME-MOTD.line6") + '\n'
					+ getConfig().getString("IN-GAME-MOTD.line7") + '\n'
					+ getConfig().getString("IN-GAME-MOTD.line8");
			motd = motd.replaceAll("&", "§");
			String server = getConfig().getString("SERVER-MOTD.line1") + '\n'
					+ getConfig().getString("SERVER-MOTD.line2");
			server = server.replaceAll("&", "§");
			// The leading newlines and trailing space line add blank rows so each header stands
			// apart from earlier chat.
			sender.sendMessage("\n \n" + " " + ChatColor.BLUE + "[" + ChatColor.AQUA + "EasyMotd" + ChatColor.BLUE + "]" + ChatColor.GREEN + " In-Game MOTD" + '\n'
					+ " ");
			sender.sendMessage(motd);
			sender.sendMessage("\n" + " " + ChatColor.BLUE + "[" + ChatColor.AQUA + "EasyMotd" + ChatColor.BLUE + "]" + ChatColor.GREEN + " Server MOTD" + '\n'
					+ " ");
			sender.sendMessage(server + '\n'
					+ " ");
			return true;
		}
// RELOAD MOTD
	if (cmd.getName().equalsIgnoreCase("reloadmotd")) {
			if (!sender.hasPermission("easymotd.reload")) {
				sender.sendMessage(ChatColor.BLUE + "[" + ChatColor.AQUA
						+ "EasyMotd" + ChatColor.BLUE + "] " + ChatColor.RED
						+ "You can't do that!");
				return true;
			} else {
				// Only a bare reloadmotd reloads; with any argument it returns true silently, so
				// Bukkit shows no usage message.
				if (args.length == 0) {
					reloadConfig();
					sender.sendMessage(ChatColor.BLUE + "[" + ChatColor.AQUA
							+ "EasyMotd" + ChatColor.BLUE + "] "
							+ ChatColor.GREEN + "Config reloaded!");
					return true;
				} else {
					return true;
				}
			}
		}
		// Returning true for any other command name means the plugin.yml usage text is never
		// shown.
		return true;
	}
}
