/*
 * Pairs the item shown in a view slot with the callback run for the player who clicks it;
 * GUIManager treats a null action as a slot without action.
 */
package me.LannoRen.wb.gui;

import me.LannoRen.wb.Callback;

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
