/*
 * Enforces limits on enchanted gear using four settings read from the plugin config at enable
 * time. Three listeners act on them: death wipes the inventory of permission holders, dropping
 * deletes stacks with over five enchantments, and a world change strips over-enchanted held items
 * and armor from players without the permission. Flagged players are then warned and penalised
 * according to the config.
 */
package com.Seldenix.AntiOP;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiOP extends JavaPlugin {

	private boolean setlistname;
	private boolean autoban;
	private boolean autoipban;
	private int max_enchants;

	public void onEnable() {
		//Creates Config
		File file = new File("/plugins/AntiOP/");
		if (!file.exists()) {
			// Writes the bundled default config when the checked path does not exist.
			saveDefaultConfig();
		}
		// Loads Config
		setlistname = getConfig().getBoolean("mark_in_list");
		autoban = getConfig().getBoolean("auto_ban");
		autoipban = getConfig().getBoolean("auto_ip_ban");
		max_enchants = getConfig().getInt("max_enchants");
		
		//Registers all Events then logs Alliance-AntiOP is Enabled
		getServer().getPluginManager().registerEvents(new KillOpCheck(), this);
		// Must stay after the config reads above, because InventoryOpCheck copies those fields in
		// its field initializers when it is constructed, and later changes to the outer fields are
		// not seen.
		getServer().getPluginManager().registerEvents(new InventoryOpCheck(), this);
		getServer().getPluginManager().registerEvents(new DropOpCheck(), this);
		System.out.println("[Alliance-AntiOP] Version: 1.1 is Enabled!");
	}
	
	public void onDisable() {
		System.out.println("[Alliance-AntiOP] Version: 1.1 is Disabled!");

	}
	private class KillOpCheck implements Listener {
		@EventHandler
		public void onPlayerDie(PlayerDeathEvent e) {
			Player p = e.getEntity();
			// Holders of this permission are exempt from the world-change check, but here they
			// lose their whole inventory on death.
			if (p.hasPermission("Exampleuser.AntiOP.OP")) {
				p.getInventory().clear();
			}
		}

	}
	private class DropOpCheck implements Listener {
		@EventHandler
		public void onDropCheck(PlayerDropItemEvent e) {
			Player p = e.getPlayer();
			Item i = e.getItemDrop();
			ItemStack items = i.getItemStack();
			
			// The threshold is fixed at five rather than read from max_enchants. A stack with 6
			// enchantments is removed from the inventory and its dropped entity deleted, while one
			// with 5 is kept.
			if (items.getEnchantments().size() > 5) {
				p.getInventory().remove(items);
				i.remove();
			}
		}
	}
	private class InventoryOpCheck implements Listener {
		boolean hasOP;
		/**
		 * Snapshot of the outer settings, taken once when this listener is built in onEnable.
		 */
		private boolean b_setlistname = setlistname;
		private boolean b_autoban = autoban;
		private boolean b_autoipban = autoipban;
		private int i_max_enchants = max_enchants;
		
		@EventHandler
		public void onCheckInventory(PlayerChangedWorldEvent e) {
			Player p = e.getPlayer();
			// Get Players Items
			PlayerInventory inv = p.getInventory();

			ItemStack sword = inv.getItemInHand();
			ItemStack boots = inv.getBoots();
			ItemStack leggings = inv.getLeggings();
			ItemStack chestplate = inv.getChestplate();
			ItemStack helmet = inv.getHelmet();

			// Players warned during this check
			ArrayList<Player> hasMessage = new ArrayList<Player>();

			// Check Items and removes OP Items
			Map<Enchantment, Integer> swordEnchants = sword.getEnchantments();
			// Empty armor slots yield null, which is mapped to an empty map so the size checks
			// below see zero enchantments.
			Map<Enchantment, Integer> bootsEnchants = boots == null ? Map.of() : boots.getEnchantments();
			Map<Enchantment, Integer> leggingsEnchants = leggings == null ? Map.of() : leggings.getEnchantments();
			Map<Enchantment, Integer> chestplateEnchants = chestplate == null ? Map.of() : chestplate.getEnchantments();
			Map<Enchantment, Integer> helmetEnchants = helmet == null ? Map.of() : helmet.getEnchantments();
			if (p.hasPermission("Exampleuser.AntiOP.OP")) {
				// Player is allowed to have OP items
			} else {
				// hasOP is a field kept across events, so it is reset before each check.
				hasOP = false;
				// An item counts as OP when its enchantment count exceeds the limit. With
				// max_enchants 3, a sword with 4 enchantments is removed and one with 3 stays.
				if (!swordEnchants.isEmpty() && swordEnchants.size() > i_max_enchants) {
					p.sendMessage("" + ChatColor.RED + "Removed your OP-Sword " + p.getName() + "!");
					inv.remove(sword);
					// He has OP!
					hasOP = true;
				}
				if (!bootsEnchants.isEmpty() && bootsEnchants.size() > i_max_enchants) {
					p.sendMessage("" + ChatColor.RED + "Removed your OP-Boots " + p.getName() + "!");
					inv.remove(boots);
					// He has OP!
					hasOP = true;
				}
				if (!leggingsEnchants.isEmpty() && leggingsEnchants.size() > i_max_enchants) {
					p.sendMessage("" + ChatColor.RED + "Removed your OP-Leggings " + p.getName() + "!");
					inv.remove(leggings);
					// He has OP!
					hasOP = true;
				}
				if (!chestplateEnchants.isEmpty() && chestplateEnchants.size() > i_max_enchants) {
					p.sendMessage("" + ChatColor.RED + "Removed your OP-Chestplate " + p.getName() + "!");
					inv.remove(chestplate);
					// He has OP!
					hasOP = true;
				}
				if (!helmetEnchants.isEmpty() && helmetEnchants.size() > i_max_enchants) {
					p.sendMessage("" + ChatColor.RED + "Removed your OP-Helmet " + p.getName() + "!");
					inv.remove(helmet);
					// He has OP!
					hasOP = true;
				}
				// Only one penalty applies, in priority order: an IP ban if auto_ip_ban is on,
				// else an account ban if auto_ban is on, else an [OPUser] suffix on the list and
				// custom name if mark_in_list is on.
				if (hasOP == true) {
					// Send OP-Player Message!
					if (!hasMessage.contains(p)) {
						// hasMessage is created anew for each event, so this warning is sent on
						// every flagged world change.
						p.sendMessage("" + ChatColor.RED + "Never use Over Powered stuff!"
								+ " If you have something like that in your Chest's report it an Admin! "
								+ ChatColor.RED + "NOW!");
						hasMessage.add(p);

					}
					// Punishes the player according to the config
					if (hasMessage.contains(p)) {
						// Is autoipban on?
						if (b_autoipban == false) {
							// autoban on?
							if (b_autoban == false) {
								// setlistname on?
								if (b_setlistname == true) {
									// Set's Players List Name @ the Bottom Right Hand Side!
									p.setPlayerListName(p.getName() + " [OPUser]");
									// Set's Players Custom Name Over there head!
									p.setCustomName(p.getName() + " [OPUser]");
								}
							} else {
								// Bans Player!
								p.setBanned(true);
							}
						} else {
							// Bans Player IP!
							Bukkit.banIP(p.getAddress().getAddress().getHostAddress());
						}
					}
				}
			}
		}
	}

}
