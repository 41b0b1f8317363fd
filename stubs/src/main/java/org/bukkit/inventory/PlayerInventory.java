// Stand-in for Bukkit's org.bukkit.inventory.PlayerInventory, not Bukkit: items by slot name; an empty hand answers air, an empty armour slot null.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlayerInventory {
	public final Map<String, ItemStack> slots = new LinkedHashMap<>();

	public ItemStack getItemInHand() {
		return slots.getOrDefault("hand", new ItemStack("air", Map.of()));
	}

	public ItemStack getHelmet() {
		return slots.get("helmet");
	}

	public ItemStack getChestplate() {
		return slots.get("chestplate");
	}

	public ItemStack getLeggings() {
		return slots.get("leggings");
	}

	public ItemStack getBoots() {
		return slots.get("boots");
	}

	public void remove(ItemStack item) {
		slots.values().removeIf(item::equals);
	}

	public void clear() {
		slots.clear();
	}
}
