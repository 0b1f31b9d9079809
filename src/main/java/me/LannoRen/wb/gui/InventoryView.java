/*
 * Builds a menu for one player from a GuiSetting, keeping elements in a map keyed by slot from 1,
 * where key k sits at inventory index k minus 1. Items can be placed before opening; update copies
 * the map into the Bukkit inventory only once open has created it. open registers the view with
 * GUIManager, whose close handler calls setClosed to drop the inventory and unregister.
 */
package me.LannoRen.wb.gui;

import java.util.HashMap;

import me.LannoRen.wb.Callback;
import me.LannoRen.wb.Chat;
import me.LannoRen.wb.TechClass;
import me.LannoRen.wb.common.GuiSetting;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class InventoryView implements Listener {

	private Player p;
	private Inventory inv;
	private String title;
	private int size;
	private int starting;
	
	private TechClass tc;
	private HashMap<Integer, Element> items;
	
	private Callback<Missclick> no_item;
	private Callback<Missclick> no_action;
	private Callback<Player> close;
	
	public static InventoryView create(Player p, GuiSetting setting, TechClass tc){
		return new InventoryView(p, setting, tc);
	}
	
	private InventoryView(Player p, GuiSetting setting, TechClass tc) {
		this.p = p;
		this.inv = null;
		this.tc = tc;
		this.no_action = null;
		this.no_item = null;
		this.close = null;
		
		this.title = setting.getTitle();
		this.size = setting.getSlots();
		this.starting = setting.getStarting();
		
		this.items = new HashMap<>();
		
		// Titles longer than 32 characters are cut to 32: for 40 characters, i runs from -8 up to
		// 0, removing eight characters.
		if(title.length() > 32) {
			for(int i = (32 - title.length()); i != 0; i++) {
				title = Chat.removeLastChar(title);
			}
		}
	}
	
	public void addItem(Element element) { //Get next slot and Set element if is there a slot
		// The scan tries slots from starting plus one up to size, so with starting 9 and size 27
		// it tries 10 to 27; if all are taken, the element is not added.
		int cursor = starting;
		boolean running = true;
		while(cursor < size && running) {
			cursor++;			
			if(!items.containsKey(cursor)) {
				setItem(element, cursor);
				running = false;
				return;
			}
		}
	}
	
	public void setItem(Element element, int slot) { //Set Item and Update InventoryView
		// Only the upper bound is checked; a slot equal to size is the last valid key.
		if(size < slot) {
			System.out.println("[INV] Error Setting item in Inventory View");
			return;
		}
		items.put(slot, element);
		update();
	}
	
	public void removeItem(int slot) { //Remove Item at given Slot
		items.remove(slot);
		if(isOpened()) {
			// Clears only the one index instead of rebuilding the whole inventory.
			inv.clear(slot-1);
		}
	}
	
	public void moveItem(int slot1, int slot2) { //Move Item to other spot
		Element element = items.get(slot1);
		// If slot1 is empty, nothing is moved.
		if(element == null) { return; }
		items.remove(slot1);
		setItem(element, slot2);
	}
	
	public void update() { //Refresh Items
		if(inv == null) { return; }
		// Clearing first makes the inventory mirror the map exactly, so removed keys leave empty
		// slots.
		inv.clear();
		for(int slot : items.keySet()) {
			Element element = items.get(slot);
			inv.setItem(slot-1, element.getItemStack());
		}
	}
	
	public void open() { //Open and Register
		// A size of 5 selects a hopper; any other size makes a chest inventory, which Bukkit
		// expects in multiples of 9.
		if(size == 5) {
			this.inv = Bukkit.createInventory(null, InventoryType.HOPPER, title);
		} else {
			this.inv = Bukkit.createInventory(null, size, title);
		}
		update();
		p.openInventory(inv);
		tc.getGUIManager().register(this);
	}
	
	public void close() {
		if(isOpened()) {
			p.getPlayer().closeInventory();
		}
	}
	
	public boolean isOpened() {
		if(p.getPlayer().getOpenInventory() == null) {
			return false;
		}
		// Openness is judged by title alone, so any inventory with the same title counts as this
		// view.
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

	public void setClosed() { //Unregister and set inventory to null
		this.inv = null;
		tc.getGUIManager().unregister(this);
	}
	
	public void setNoActionAction(Callback<Missclick> callback) {
		this.no_action = callback;
	}
	
	public void setNoItemAction(Callback<Missclick> callback) {
		this.no_item = callback;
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
