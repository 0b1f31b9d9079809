// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * Equal to another meta of the same kind with the same content.
 */
public interface ItemMeta extends Cloneable {

	boolean hasDisplayName();

	String getDisplayName();

	void setDisplayName(String name);

	List<String> getLore();

	void setLore(List<String> lore);

	ItemMeta clone();
}
