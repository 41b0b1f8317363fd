// Stand-in for Bukkit's org.bukkit.enchantments.Enchantment, not Bukkit: an enchantment known by its name.
package org.bukkit.enchantments;

public record Enchantment(String name) {
	public String toString() {
		return name;
	}
}
