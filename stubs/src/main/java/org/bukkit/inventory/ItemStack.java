// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {

	private final Material type;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}

	/**
	 * The legacy data byte is the durability.
	 */
	public MaterialData getData() {
		return new MaterialData(type, (byte) durability);
	}

	/**
	 * False while the meta is empty, e.g. no name and no lore.
	 */
	public boolean hasItemMeta() {
		return meta != null && !meta.equals(Bukkit.getItemFactory().getItemMeta(type));
	}

	/**
	 * A copy: changes show on the stack only through setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		return meta == null ? Bukkit.getItemFactory().getItemMeta(type) : meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		this.meta = itemMeta == null ? null : itemMeta.clone();
		return true;
	}
}
