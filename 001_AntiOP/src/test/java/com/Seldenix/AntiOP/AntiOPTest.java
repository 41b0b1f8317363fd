/*
 * Runs the plugin named by the test classpath's plugin.yml through the stub server's console lines
 * and checks what each player has left afterwards. Each test builds a server on a temporary
 * plugins folder, loads and enables the plugin, then replays the lines in order. A player must
 * join before any give, world or die line names them.
 */
package com.Seldenix.AntiOP;

import static org.junit.Assert.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AntiOPTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The temporary root is the plugins folder, so any data folder the plugin writes goes under it
	 * and is removed after the test.
	 */
	Server start(String... lines) throws Exception {
		Server server = new Server(folder.getRoot());
		server.load(getClass().getClassLoader());
		for (String line : lines) {
			server.run(line);
		}
		return server;
	}

	@Test
	public void changingWorldTakesOpItemsAndMarksRepeatOffenders() throws Exception {
		// Each enchantment word gets level 1, so Bob's sword and boots carry six enchantments and
		// his helmet five; Op holds the permission and Ann's sword has one.
		Server server = start("join Bob 127.0.0.2", "give Bob hand sword a b c d e f", "give Bob boots boots a b c d e f",
				"give Bob helmet helmet a b c d e", "join Op 127.0.0.3 Kingofkings.AntiOP.OP", "give Op hand sword a b c d e f",
				"join Ann 127.0.0.4", "give Ann hand sword a", "world Bob", "world Op", "world Ann");
		Player bob = server.players.get("Bob");
		// Only the five-enchantment helmet is expected to stay, and the world change should send
		// Bob at least three messages.
		assertEquals("[helmet]", bob.getInventory().slots.keySet().toString());
		assertTrue(bob.messages.get(2).contains("Never use Over Powered stuff!"));
		assertNull(bob.listName);
		server.run("give Bob hand sword a b c d e f");
		server.run("world Bob");
		// A second offence is expected to tag Bob's list name, which stayed null after the first.
		assertEquals("Bob[OPUser]", bob.listName);
		assertEquals("[hand]", server.players.get("Op").getInventory().slots.keySet().toString());
		assertTrue(server.players.get("Ann").messages.isEmpty());
	}

	@Test
	public void dyingEmptiesOnlyAPermissionHoldersInventory() throws Exception {
		// Both players hold the same plain sword, so the result turns on the permission alone.
		Server server = start("join Op 127.0.0.3 Kingofkings.AntiOP.OP", "give Op hand sword", "join Bob 127.0.0.2",
				"give Bob hand sword", "die Op", "die Bob");
		assertTrue(server.players.get("Op").getInventory().slots.isEmpty());
		assertFalse(server.players.get("Bob").getInventory().slots.isEmpty());
	}
}
