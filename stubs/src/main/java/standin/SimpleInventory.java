// Stand-in for a Bukkit server, written from the calls of this project; not the real server.
package standin;

import java.util.Arrays;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class SimpleInventory implements Inventory {

	private final InventoryType type;
	private final String title;
	private final ItemStack[] items;

	public SimpleInventory(InventoryType type, int size, String title) {
		this.type = type;
		this.title = title;
		this.items = new ItemStack[size];
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public int getSize() {
		return items.length;
	}

	@Override
	public InventoryType getType() {
		return type;
	}

	@Override
	public ItemStack getItem(int index) {
		return items[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		// Keeps this very object, where a Bukkit server stores a copy.
		items[index] = item;
	}

	@Override
	public void clear(int index) {
		items[index] = null;
	}

	@Override
	public void clear() {
		Arrays.fill(items, null);
	}
}
