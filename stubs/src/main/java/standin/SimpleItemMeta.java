// Stand-in for a Bukkit server, written from the calls of this project; not the real server.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.inventory.meta.ItemMeta;

public class SimpleItemMeta implements ItemMeta {

	private String displayName;
	private List<String> lore;

	@Override
	public boolean hasDisplayName() {
		return displayName != null && !displayName.isEmpty();
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		this.displayName = name;
	}

	@Override
	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	/**
	 * An empty lore is no lore.
	 */
	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>(lore);
	}

	@Override
	public SimpleItemMeta clone() {
		try {
			SimpleItemMeta copy = (SimpleItemMeta) super.clone();
			copy.setLore(lore);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (other == null || other.getClass() != getClass()) {
			return false;
		}
		SimpleItemMeta meta = (SimpleItemMeta) other;
		// Only the display name and lore are compared here, unlike Bukkit's item meta, whose
		// equality also weighs enchantments and its other properties.
		return Objects.equals(displayName, meta.displayName) && Objects.equals(lore, meta.lore);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore);
	}
}
