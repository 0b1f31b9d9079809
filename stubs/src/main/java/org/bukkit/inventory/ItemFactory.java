// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public interface ItemFactory {

	/**
	 * A new, empty meta of the kind that material takes.
	 */
	ItemMeta getItemMeta(Material material);
}
