// Stand-in for Bukkit's org.bukkit.inventory.ItemStack, not Bukkit: an item type with its enchantments and their levels.
package org.bukkit.inventory;

import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public record ItemStack(String type, Map<Enchantment, Integer> enchantments) {
	public Map<Enchantment, Integer> getEnchantments() {
		return enchantments;
	}
}
