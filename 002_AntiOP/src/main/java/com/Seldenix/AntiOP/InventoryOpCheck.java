/*
 * Sends a fixed chat message to the player who changed worlds, without inspecting any items.
 */
package com.Seldenix.AntiOP;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class InventoryOpCheck implements Listener {
	static boolean hasOP;
	
	public void onCheckInventory(PlayerChangedWorldEvent e){
		Player p = e.getPlayer();
		p.sendMessage(":D :-D");
	}
}
