/*
 * Drives the plugin through the stub server with scripted console lines and checks what each
 * player was sent, with section signs turned into dollar signs so colour codes can be written in
 * the expected text.
 */
package main;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.Scanner;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class KillstreakTest{
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	String kill = "kill Ann Bob\n";
	
	String run(String lines) throws Exception{
		// Each run builds a fresh server on the same temporary folder, so a later run sees files
		// an earlier one saved, much like a restart.
		Server server = new Server(plugins.getRoot());
		server.run(new Scanner(lines));
		String said = "";
		for (Player player : server.getOnlinePlayers()){
			said += player.getName() + player.messages;
		}
		return said.replace('\u00A7', '$');
	}
	
	@Test
	public void killsCountOnAfterARestartInTheConfiguredLanguage() throws Exception{
		assertEquals("Bob[]Ann[]", run(kill + kill + kill + kill));
		Path config = plugins.getRoot().toPath().resolve("Killstreak/config.yml");
		// Edits the config written by the first run, so the second run loads different language
		// and message text.
		Files.write(config, new String(Files.readAllBytes(config)).replace("en", "de").replace("has", "hat").getBytes());
		String ks = "$cAnn$e hat a killstreak of ";
		String all = ks + "5!, " + ks + "6!]";
		assertEquals("Bob[" + all + "Anna[" + all + "Ann[" + ks + "5!, gets 1 of item 264, $aYou get a diamond!, " + ks + "6!]", run("kill Anna Bob\nkill Anna Bob\n" + kill + kill));
	}
	
	@Test
	public void deathsEndStreaksAndOnlyPlayersGetTheList() throws Exception{
		assertTrue(run(kill + kill + "kill Bob Ann\ndie Bob\n" + kill + "kill Cat Dan\nDan /killstreaks\n/killstreaks").contains("Killstreak |, , | $cAnn$f | $e1$f |, | $cCat$f | $e1$f |, , "));
	}
}
