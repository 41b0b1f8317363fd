// Stand-in for Bukkit's org.bukkit.inventory.PlayerInventory, not Bukkit: items by slot name; an empty slot answers air.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlayerInventory {
	public final Map<String, ItemStack> slots = new LinkedHashMap<>();

	public ItemStack get(String slot) {
		return slots.getOrDefault(slot, new ItemStack("air", Map.of()));
	}

	public ItemStack getItemInHand() {
		return get("hand");
	}

	public ItemStack getHelmet() {
		return get("helmet");
	}

	public ItemStack getChestplate() {
		return get("chestplate");
	}

	public ItemStack getLeggings() {
		return get("leggings");
	}

	public ItemStack getBoots() {
		return get("boots");
	}

	public void remove(ItemStack item) {
		slots.values().removeIf(item::equals);
	}

	public void clear() {
		slots.clear();
	}
}
