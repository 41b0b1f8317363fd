// Stand-in for Bukkit's org.bukkit.entity.Item, not Bukkit: a dropped item lying in the world.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.inventory.ItemStack;

public record Item(ItemStack getItemStack, Collection<ItemStack> world) {
	public void remove() {
		world.remove(getItemStack);
	}
}
