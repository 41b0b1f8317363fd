// Stand-in for Bukkit's org.bukkit.Bukkit, not Bukkit: hands static calls to the running stand-in Server.
package org.bukkit;

public final class Bukkit {
	static Server server;

	public static void banIP(String address) {
		server.bannedIPs.add(address);
		System.out.println("Banned IP " + address);
	}
}
