// Stand-in for Bukkit's org.bukkit.event.entity.PlayerDeathEvent, not Bukkit.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public record PlayerDeathEvent(Player getEntity) {
}
