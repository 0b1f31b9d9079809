/*
 * Describes a chest or hopper menu for one player as a map from 1-based slot to Element, drawn
 * into a real Inventory while open. Items can be placed before or after open(). Each change
 * redraws through update, which does nothing while no inventory exists. open() creates the
 * inventory and registers with GUIManager, which routes clicks to the elements and calls setClosed
 * when the player closes it. The view counts as open while the player's open inventory has its
 * title.
 */
package me.LannoRen.ytb_hehItsMehTech.gui;

import java.util.HashMap;

import me.LannoRen.ytb_hehItsMehTech.Callback;
import me.LannoRen.ytb_hehItsMehTech.Chat;
import me.LannoRen.ytb_hehItsMehTech.TechClass;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class InventoryView implements Listener {
	
	private Player				p;
	private Inventory 		inv;
	private String          title;
	private int				starting;
	private int				size;
	private TechClass		tc;
	private HashMap<Integer, Element> items;
	private Callback<Missclick>      no_item;
	private Callback<Missclick>      no_action;
	private Callback<Player>         close;
	
	private InventoryView(Player p, String title, int starting, int size, TechClass tc) {
		this.p = p;
		this.inv = null;
		this.starting = starting;
		this.size = size;
		this.tc = tc;
		this.title = title;
		this.no_action = null;
		this.no_item = null;
		this.close = null;
		this.items = new HashMap<>();
		// inventory titles are limited to 32 characters
		if (this.title.length() > 32) {
			// i runs from 32 minus the length up to 0, removing one character per step; a
			// 40-character title loses 8 and ends at 32.
			for (int i = 32 - title.length(); i != 0; i++)
				this.title = Chat.removeLastChar(this.title);
		}
	}
	
	public static InventoryView create(Player p, String title, int starting, int size, TechClass tc) {
		return new InventoryView(p, title, starting, size, tc);
	}
	
	public void addItem(Element element) {
		// Takes the first free slot after starting, up to and including size. With starting 0 and
		// size 9 it tries slots 1 to 9; if all are taken, nothing is added.
		int cursor = starting;
		boolean running = true;
		while (cursor < size && running) {
			cursor++;
			if (!(items.containsKey(cursor))) {
				setItem(element, cursor);
				running = false;
				return;
			}
		}
	}

	public void setItem(Element element, int slot) {
		// Slots above size are rejected. The redraw only has an effect once the view is open.
		if (size < slot) {
			System.out.println("[INV] Error Setting item in Inventory View");
			return;
		}
		items.put(slot, element);
		update();
	}
	
	public void removeItem(int slot) {
		items.remove(slot);
		// The inventory index is the slot minus one. Nothing is cleared while closed, because open
		// redraws from the map.
		if (isOpened())
		inv.clear(slot - 1);
	}
	
	public void moveItem(int slot1, int slot2) {
		Element element = items.get(slot1);
		// If slot1 is empty, nothing is moved.
		if (element == null)
			return;
		items.remove(slot1);
		setItem(element, slot2);
	}
	
	public void update() {
		if (inv == null)
			return;
		// Clears and then redraws every element from the map, so removed entries disappear.
		inv.clear();
		for (int slot : items.keySet()) {
			Element element = items.get(slot);
			inv.setItem(slot - 1, element.getItemStack());
		}
	}
	
	public void open() {
		// Size 5 means a hopper; any other value is passed as the chest size.
		if (size == 5) {
			inv = Bukkit.createInventory(null, InventoryType.HOPPER, title);
		} else {
			inv = Bukkit.createInventory(null, size, title);
		}
		update();
		p.openInventory(inv);
		// Registered after opening, so the close of the inventory open before is handled with its
		// own view, and clicks reach GUIManager.
		tc.getGUIManager().register(this);
	}
	
	public void close() {
		if (isOpened())
		p.getPlayer().closeInventory();
	}
	
	public boolean isOpened() {
		// The title match is the only check made.
		if (p.getPlayer().getOpenInventory() == null)
			return false;
		String open = p.getPlayer().getOpenInventory().getTitle();
		return open.equals(title);
	}
	
	
	public Player getPlayer() {
		return p;
	}
	
	public HashMap<Integer, Element> getItems() {
		return items;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setClosed() {
		this.inv = null;
		tc.getGUIManager().unregister(this);
	}
	
	public void setNoActionAction(Callback<Missclick> callback) {
		no_action = callback;
	}
	
	public void setNoItemAction(Callback<Missclick> callback) {
		no_item = callback;
	}
	
	public void setCloseAction(Callback<Player> close) {
		this.close = close;
	}
	
	public Callback<Missclick> getNoActionAction() {
		return no_action;
	}

	public Callback<Missclick> getNoItemAction() {
		return no_item;
	}
	
	public Callback<Player> getCloseAction() {
		return close;
	}


	
}
