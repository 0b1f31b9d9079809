// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/**
 * Slots are 0-based.
 */
public interface Inventory {

	String getTitle();

	int getSize();

	InventoryType getType();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	void clear(int index);

	void clear();
}
