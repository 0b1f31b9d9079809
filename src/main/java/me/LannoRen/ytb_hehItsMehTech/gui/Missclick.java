/*
 * Carries the view, player and 1-based slot of a click that hit an empty slot or an element
 * without an action; GUIManager passes it to the view's callbacks.
 */
package me.LannoRen.ytb_hehItsMehTech.gui;

import org.bukkit.entity.Player;

public class Missclick {

	private InventoryView view;
	private Player        p;
	private int           slot;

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
