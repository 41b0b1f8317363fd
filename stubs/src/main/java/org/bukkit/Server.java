// Stand-in for Bukkit's org.bukkit.Server, not Bukkit: loads plugins by their plugin.yml and turns console lines into player events.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface the platform implements, this stub is a concrete
 * class whose constructor also sets the static Bukkit.server.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final File pluginsFolder;
	public final Map<String, Player> players = new HashMap<>();
	public final Set<String> bannedIPs = new HashSet<>();
	public final List<ItemStack> world = new ArrayList<>();

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void load(ClassLoader loader) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		plugins.add(plugin);
	}

	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		Player player = words.length > 1 ? players.get(words[1]) : null;
		try {
			if (words[0].equals("join") && words.length > 2) {
				players.put(words[1], new Player(words[1], words[2], List.of(words).subList(3, words.length)));
			} else if (player == null) {
				throw new IllegalArgumentException();
			} else switch (words[0]) {
				case "give" -> player.getInventory().slots.put(words[2], new ItemStack(words[3], enchantments(words)));
				case "world" -> pluginManager.callEvent(new PlayerChangedWorldEvent(player));
				case "drop" -> {
					ItemStack stack = Objects.requireNonNull(player.getInventory().slots.remove(words[2]));
					world.add(stack);
					pluginManager.callEvent(new PlayerDropItemEvent(player, new Item(stack, world)));
				}
				// This stub does nothing to the inventory on death, while a real server drops it
				// unless inventories are kept, so here only a handler can empty it.
				case "die" -> pluginManager.callEvent(new PlayerDeathEvent(player));
				case "inv" -> System.out.println(player.getInventory().slots + " lying: " + world);
				default -> throw new IllegalArgumentException();
			}
		} catch (RuntimeException e) {
			System.out.println("Commands: join NAME ADDRESS [PERMISSION...] | give NAME SLOT ITEM [ENCHANTMENT[:LEVEL]...]"
					+ " | world NAME | drop NAME SLOT | die NAME | inv NAME | stop");
		}
	}

	private static Map<Enchantment, Integer> enchantments(String[] words) {
		Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
		for (String word : List.of(words).subList(4, words.length)) {
			String[] parts = word.split(":");
			enchantments.put(new Enchantment(parts[0]), parts.length > 1 ? Integer.parseInt(parts[1]) : 1);
		}
		return enchantments;
	}

	public void disable() {
		plugins.forEach(JavaPlugin::onDisable);
	}

	public static void main(String[] jars) throws Exception {
		Server server = new Server(new File("plugins"));
		for (String jar : jars) {
			server.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Server.class.getClassLoader()));
		}
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).trim().equals("stop");) {
			server.run(line);
		}
		server.disable();
	}
}
