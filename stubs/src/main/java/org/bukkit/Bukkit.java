// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

import standin.Server;
import standin.SimpleInventory;
import standin.SimpleItemMeta;
import standin.SimpleScoreboard;
import standin.SimpleSkullMeta;

public final class Bukkit {

	private static Server server;

	private Bukkit() {
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	/**
	 * Both createInventory forms drop the owner, unlike Bukkit, whose inventories keep it as their
	 * holder.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		if (size % 9 != 0) {
			throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
		}
		return new SimpleInventory(InventoryType.CHEST, size, title);
	}

	public static Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
		return new SimpleInventory(type, type.getDefaultSize(), title);
	}

	public static ItemFactory getItemFactory() {
		return material -> material == Material.SKULL_ITEM ? new SimpleSkullMeta() : new SimpleItemMeta();
	}

	public static ScoreboardManager getScoreboardManager() {
		return SimpleScoreboard::new;
	}
}
