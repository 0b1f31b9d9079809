// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

/**
 * The player uses the item in hand; null when the hand is empty.
 */
public class PlayerInteractEvent extends PlayerEvent {

	private static final HandlerList handlers = new HandlerList();
	private final ItemStack item;

	public PlayerInteractEvent(Player player, ItemStack item) {
		super(player);
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
