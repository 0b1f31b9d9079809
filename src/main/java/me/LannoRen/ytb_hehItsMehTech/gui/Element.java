/*
 * Pairs the item shown in one InventoryView slot with the action GUIManager runs for the clicking
 * player. A null action sends the click to the view's no-action callback instead.
 */
package me.LannoRen.ytb_hehItsMehTech.gui;

import me.LannoRen.ytb_hehItsMehTech.Callback;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Element {

	private ItemStack texture;
	private Callback<Player> action;

	public void setItemStack(ItemStack texture) {
		this.texture = texture;
	}

	public void setAction(Callback<Player> action) {
		this.action = action;
	}

	public ItemStack getItemStack() {
		return texture;
	}

	public Callback<Player> getAction() {
		return action;
	}

}
