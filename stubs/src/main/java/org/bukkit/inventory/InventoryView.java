// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/**
 * What a player has open: an inventory on top, or, when that is null, the player's own crafting grid.
 */
public class InventoryView {

	private final HumanEntity player;
	private final Inventory top;

	public InventoryView(HumanEntity player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public HumanEntity getPlayer() {
		return player;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public String getTitle() {
		return top == null ? "container.crafting" : top.getTitle();
	}
}
