/*
 * On death, clears the whole inventory of players holding the permission that exempts them from
 * the world-change gear check.
 */
package com.Seldenix.AntiOP;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class KillOpCheck  implements Listener{
	@EventHandler
	public void onPlayerDie(PlayerDeathEvent event){
		Player player = event.getEntity();
		if(player.hasPermission("Kingofkings.AntiOP.OP")){
			player.getInventory().clear();
		}
	}

}
