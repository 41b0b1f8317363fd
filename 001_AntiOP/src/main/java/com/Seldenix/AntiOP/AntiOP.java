/*
 * Plugin entry point: when enabled, it logs a start message and registers the death listener and
 * the world-change gear listener with the server.
 */
package com.Seldenix.AntiOP;

import org.bukkit.plugin.java.JavaPlugin;

public class AntiOP extends JavaPlugin{
	public void onEnable(){
		System.out.println("[Alliance-AntiOP] Version: 1.0 is Enabled!");
		this.getServer().getPluginManager().registerEvents(new KillOpCheck(), this);
		this.getServer().getPluginManager().registerEvents(new InventoryOpCheck(), this);
	}
	public void onDisable(){
		System.out.println("[Alliance-AntiOP] Version: 1.0 is Disabled!");

	}
}
