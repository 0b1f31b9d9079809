/*
 * Carries the view, the player and the slot key from 1 of a click that found no element, or found
 * an element without an action, for the view's fallback callbacks.
 */
package me.LannoRen.wb.gui;

import org.bukkit.entity.Player;

public class Missclick {

	private InventoryView view;
	private Player p;
	private int slot;
	
	public Missclick(InventoryView view, Player p, int slot) {
		this.view = view;
		this.p = p;
		this.slot = slot;
	}
	
	public InventoryView getView() {
		return view;
	}
	
	public Player getP() {
		return p;
	}
	
	public int getSlot() {
		return slot;
	}
}
