/*
 * Strips heavily enchanted gear from players without the exempt permission whenever they change
 * worlds. The handler reads the held item and the four armour slots, removes any whose enchantment
 * count exceeds five, and warns the player. Offenders are kept in a static list shared by all
 * instances, so a repeat offence changes their player list name.
 */
package com.Seldenix.AntiOP;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class InventoryOpCheck implements Listener{
	/**
	 * Static, so it is shared across calls; it is reset at the start of each check and read at the
	 * end to decide on the warning.
	 */
	static boolean hasOP = false;
	/**
	 * Players caught at least once; it keeps them across events for the repeat-offence check.
	 */
	static List<Player> users = new ArrayList();
	
	@EventHandler
	public void onCheckInventory(PlayerChangedWorldEvent event){
		Player player = event.getPlayer();
		PlayerInventory inventory = player.getInventory();
		ItemStack sword = inventory.getItemInHand();
		ItemStack boots = inventory.getBoots();
		ItemStack leggings = inventory.getLeggings();
		ItemStack chestplate = inventory.getChestplate();
		ItemStack helmet = inventory.getHelmet();
		
		Map<Enchantment, Integer> swordEnchants = sword.getEnchantments();
		// Empty armour slots give an empty map, so they pass the checks below untouched.
		Map<Enchantment, Integer> bootsEnchants = boots == null ? Map.of() : boots.getEnchantments();
		Map<Enchantment, Integer> leggingsEnchants = leggings == null ? Map.of() : leggings.getEnchantments();
		Map<Enchantment, Integer> chestplateEnchants = chestplate == null ? Map.of() : chestplate.getEnchantments();
		Map<Enchantment, Integer> helmetEnchants = helmet == null ? Map.of() : helmet.getEnchantments();

		
		// Players with this permission skip every check, including the warning and tagging.
		if(!player.hasPermission("Kingofkings.AntiOP.OP")){
			hasOP = false;
			if(!swordEnchants.isEmpty()){
				// Counts distinct enchantments, not levels: an item with five enchantments stays,
				// while a sixth triggers removal.
				if(swordEnchants.size() > 5){
					player.sendMessage(ChatColor.RED+"Removed your OP-Sword " +player.getName()+"!");
					inventory.remove(sword);
					this.hasOP = true;
				}
			}
			
			if(!bootsEnchants.isEmpty()){
				if(bootsEnchants.size() > 5){
				player.sendMessage(ChatColor.RED+"Removed your OP-Boots " +player.getName()+"!");
				inventory.remove(boots);
				this.hasOP = true;
				}
			}
			if(!leggingsEnchants.isEmpty()){
				if(leggingsEnchants.size() > 5){
				player.sendMessage(ChatColor.RED+"Removed your OP-Leggings " +player.getName()+"!");
				inventory.remove(leggings);
				this.hasOP = true;
				}
			}
			
			if(!chestplateEnchants.isEmpty()){
				if(chestplateEnchants.size() > 5){
				player.sendMessage(ChatColor.RED+"Removed your OP-Chestplate " +player.getName()+"!");
				inventory.remove(chestplate);
				this.hasOP = true;
				}
			}
			
			if(!helmetEnchants.isEmpty()){
				if(helmetEnchants.size() > 5){
				player.sendMessage(ChatColor.RED+"Removed your OP-Helmet " +player.getName()+"!");
				inventory.remove(helmet);
				this.hasOP = true;
				}
			}
		
			if(this.hasOP != false){
				player.sendMessage(ChatColor.RED+"Never use Over Powered stuff! If you have something like that in your Chest report it an Admin! "+ChatColor.RED+"NOW!");
			// A first offence only records the player; any later offence appends the tag to their
			// list name.
			if(users.contains(player)){
				player.setPlayerListName(player.getName()+"[OPUser]");
			}else if(!users.contains(player))
				users.add(player);
			}
		}
		
	
	
}
}
