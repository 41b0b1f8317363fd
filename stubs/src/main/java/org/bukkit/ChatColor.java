// Stand-in for Bukkit's org.bukkit.ChatColor, not Bukkit: only the colour that AntiOP uses.
package org.bukkit;

public enum ChatColor {
	RED;

	public String toString() {
		return "\u00a7c";
	}
}
