// Stand-in for Bukkit's org.bukkit.event.player.PlayerChangedWorldEvent, not Bukkit.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerChangedWorldEvent(Player getPlayer) {
}
