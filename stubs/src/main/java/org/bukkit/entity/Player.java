// Stand-in for Bukkit's org.bukkit.entity.Player, not Bukkit: prints what is sent to or set on the player, and keeps it.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.inventory.PlayerInventory;

public class Player {
	private final String name, address;
	private final Collection<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	public final List<String> messages = new ArrayList<>();
	public String listName, customName;
	public boolean banned;

	public Player(String name, String address, Collection<String> permissions) {
		this.name = name;
		this.address = address;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Matches listed strings only, while Bukkit also grants permissions by their defaults, such as
	 * to ops.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	/**
	 * The port is always 0, unlike a real connection's.
	 */
	public InetSocketAddress getAddress() {
		return new InetSocketAddress(address, 0);
	}

	public void sendMessage(String message) {
		messages.add(message);
		print("message", message);
	}

	public void setPlayerListName(String name) {
		print("list name", listName = name);
	}

	public void setCustomName(String name) {
		print("custom name", customName = name);
	}

	public void setBanned(boolean banned) {
		print("banned", this.banned = banned);
	}

	private void print(String what, Object value) {
		System.out.println(name + " " + what + ": " + value);
	}
}
