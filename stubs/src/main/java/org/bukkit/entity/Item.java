// Stand-in for Bukkit's org.bukkit.entity.Item, not Bukkit: a dropped item.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public record Item(ItemStack stack) {
	public ItemStack getItemStack() {
		return stack;
	}
}
