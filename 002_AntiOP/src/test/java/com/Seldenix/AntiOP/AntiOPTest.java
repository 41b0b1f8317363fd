/*
 * Checks how the plugin's config.yml decides what is taken from players, who is marked and who is
 * banned. The start helper can write a config before the server loads, and the plugin reads that
 * file instead of the default. Console lines then join players, give enchanted items and fire
 * world, drop and death events through the stub server. Each test checks the resulting
 * inventories, names, bans and dropped items.
 */
package com.Seldenix.AntiOP;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AntiOPTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * This must match the data folder that Server.load gives the plugin: the plugins folder plus
	 * the name in plugin.yml.
	 */
	Path config() {
		return folder.getRoot().toPath().resolve("AntiOP/config.yml");
	}

	Server start(String config, String... lines) throws Exception {
		// Writing the file before load makes saveDefaultConfig find it and leave it, so the test's
		// values are the ones read.
		if (config != null) {
			Files.createDirectories(config().getParent());
			Files.writeString(config(), config);
		}
		Server server = new Server(folder.getRoot());
		server.load(getClass().getClassLoader());
		for (String line : lines) {
			server.run(line);
		}
		return server;
	}

	@Test
	public void firstEnableWritesDefaultsThatMarkOnlyOffenders() throws Exception {
		Server server = start(null, "join Bob 127.0.0.2", "give Bob hand sword a b c d e f", "join Op 127.0.0.3 Exampleuser.AntiOP.OP",
				"give Op hand sword a b c d e f", "join Ann 127.0.0.4", "give Ann hand sword a", "world Bob", "world Op", "world Ann");
		// The copied file must equal the jar's config.yml byte for byte.
		assertArrayEquals(getClass().getResourceAsStream("/config.yml").readAllBytes(), Files.readAllBytes(config()));
		Player bob = server.players.get("Bob");
		assertTrue(bob.getInventory().slots.isEmpty());
		// Under the defaults, a six-enchantment sword is taken on the first world change, and both
		// names get the tag, here with a space, but no ban follows.
		assertEquals("Bob [OPUser]", bob.listName);
		assertEquals("Bob [OPUser]", bob.customName);
		assertFalse(bob.banned);
		for (String name : new String[] { "Op", "Ann" }) {
			assertTrue(server.players.get(name).messages.isEmpty());
			assertNull(server.players.get(name).listName);
			assertFalse(server.players.get(name).getInventory().slots.isEmpty());
		}
	}

	@Test
	public void existingConfigIsKeptAndItsLimitAndBanApply() throws Exception {
		// With max_enchants at 3, the four-enchantment sword should go and the three-enchantment
		// boots stay, so an item at exactly the limit is allowed.
		String config = "max_enchants: 3\nauto_ban: true\nmark_in_list: true\n";
		Server server = start(config, "join Bob 127.0.0.2", "give Bob hand sword a b c d", "give Bob boots boots a b c", "world Bob");
		assertEquals(config, Files.readString(config()));
		Player bob = server.players.get("Bob");
		assertEquals("[boots]", bob.getInventory().slots.keySet().toString());
		assertTrue(bob.banned);
		// mark_in_list is set, yet the list name is expected to stay null here.
		assertNull(bob.listName);
		assertTrue(server.bannedIPs.isEmpty());
	}

	@Test
	public void ipBanComesBeforeBan() throws Exception {
		Server server = start("max_enchants: 5\nauto_ip_ban: true\nauto_ban: true\n", "join Bob 127.0.0.1",
				"give Bob hand sword a b c d e f", "world Bob");
		// With both bans on, only the address is banned, not the player.
		assertEquals(Set.of("127.0.0.1"), server.bannedIPs);
		assertFalse(server.players.get("Bob").banned);
	}

	@Test
	public void droppingTakesOnlyOpItems() throws Exception {
		Server server = start(null, "join Bob 127.0.0.2", "give Bob hand sword a b c d e f", "give Bob boots boots a b c d e",
				"drop Bob hand", "drop Bob boots");
		// Each dropped stack enters world before the event, so the handler must remove the
		// six-enchantment sword, leaving only the boots.
		assertEquals("boots", server.world.get(0).type());
		assertEquals(1, server.world.size());
	}

	@Test
	public void dyingEmptiesAPermissionHoldersInventory() throws Exception {
		Server server = start(null, "join Op 127.0.0.3 Exampleuser.AntiOP.OP", "give Op hand sword", "die Op");
		assertTrue(server.players.get("Op").getInventory().slots.isEmpty());
	}
}
