/*
 * Routes inventory clicks and closes to the player's registered InventoryView. While a view is
 * registered, every click by that player is cancelled and mapped to the view's 1-based slot. An
 * empty slot goes to the no-item callback and an element without an action goes to the no-action
 * callback. Otherwise the element's action runs and the view redraws if still open. A close whose
 * title matches the view unregisters it and runs its close callback.
 */
package me.LannoRen.ytb_hehItsMehTech.gui;

import java.util.ArrayList;

import me.LannoRen.ytb_hehItsMehTech.Module;
import me.LannoRen.ytb_hehItsMehTech.TechClass;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class GUIManager extends Module {

	private ArrayList<InventoryView> opened;
	
	public GUIManager(TechClass tc) {
		super("GUI Manager", tc);
	}
	
	@Override
	public void Enable() {
		// The list exists only after Enable; register, unregister and both event handlers rely on
		// it.
		opened = new ArrayList<>();
	}

	public void register(InventoryView view) {
		opened.add(view);
	}
	
	public void unregister(InventoryView view) {
		opened.remove(view);
	}
	
	public InventoryView getView(Player p) {
		InventoryView view = null;
		// Matches by player name and keeps the last match, so when one player has several views,
		// the one registered latest wins.
		for (InventoryView views : opened) {
			if (views.getPlayer().getName().equals(p.getName()))
				view = views;
		}
		return view;
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void on(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		InventoryView view = getView(p);
		if (view == null)
			return;
		e.setCancelled(true);
		// Views use 1-based slots, so raw slot 0 is key 1; the player's own inventory comes after
		// the view's slots.
		int clicked = e.getRawSlot() + 1;
		if (!view.getItems().containsKey(clicked)) {
			if (view.getNoItemAction() == null)
				return;
			view.getNoItemAction().run(new Missclick(view, p, clicked));
			return;
		} else {
			Element element = view.getItems().get(clicked);
			if (element.getAction() == null) {
				if (view.getNoActionAction() == null)
					return;
				view.getNoActionAction().run(new Missclick(view, p, clicked));
				return;
			}
			element.getAction().run(p);
			if (view.isOpened())
			view.update();
		}
	}
	
	@EventHandler
	public void on(InventoryCloseEvent e) {
		Player p = (Player) e.getPlayer();
		InventoryView view = getView(p);
		if (view == null)
			return;
		// Closing an inventory with another title leaves this view registered.
		if (!e.getInventory().getTitle().equals(view.getTitle()))
			return;
		view.setClosed();
		if (view.getCloseAction() != null)
			view.getCloseAction().run(p);
	}
	
}
