// Stand-in for Bukkit's org.bukkit.event.Listener, not Bukkit: marks a class whose @EventHandler methods take events.
package org.bukkit.event;

public interface Listener {
}
