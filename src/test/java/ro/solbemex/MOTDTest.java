/*
 * Drives Server.main end to end: each test feeds typed console lines through System.in, passes the
 * player's name followed by permission nodes as arguments, captures everything printed to
 * System.out as UTF-8, and then searches that text for the plugin's enable, join, ping and disable
 * output and for its command replies.
 */
package ro.solbemex;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.bukkit.Server;
import org.junit.Test;

public class MOTDTest {
	private static String run(String typed, String... args) throws Exception {
		System.setIn(new ByteArrayInputStream(typed.getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(args);
		return out.toString("UTF-8");
	}

	@Test
	public void enableJoinPingAndDisable() throws Exception {
		String out = run("ping\n", "Alex");
		assertTrue(new File("plugins/MOTD/config.yml").length() > 99 && out.contains("§eVersion 0.1.1 ENABLED") && out.contains("§9Version 0.1.1 DISABLED"));
		assertTrue(out.contains("[to Alex] §6======\n§eWelcome to §aMyServer§e!\n\n\n\n\n\n§6======\n§aMyServer\n§7Have fun!\n"));
	}

	@Test
	public void commands() throws Exception {
		String denied = "[to Alex] §9[§bEasyMotd§9] §cYou can't do that!\n";
		// With no permission nodes, the two typed commands must each be refused, so the denial
		// line appears twice in a row.
		assertTrue(run("motd\nreloadmotd\n", "Alex").contains(denied + denied));
		String out = run("motd\nreloadmotd\n", "Alex", "easymotd.check", "easymotd.reload");
		assertTrue(out.contains("MOTD\n \n[to Alex] §6=") && out.contains("MOTD\n \n[to Alex] §aMyServer\n§7Have fun!\n \n") && out.contains("§aConfig reloaded!"));
	}
}
