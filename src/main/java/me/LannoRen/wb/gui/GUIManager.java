/*
 * Keeps the list of open InventoryViews and routes inventory clicks and closes to them. Views add
 * themselves in open and remove themselves through setClosed. Enable must run before register or
 * getView, because it creates the list. A click by a player with a registered view is always
 * cancelled, then sent to the element's action, the view's no-item callback or its no-action
 * callback.
 */
package me.LannoRen.wb.gui;

import java.util.ArrayList;

import me.LannoRen.wb.Module;
import me.LannoRen.wb.TechClass;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class GUIManager extends Module {

	public GUIManager(TechClass tc) {
		super("GUI Manager", tc);
	}

	@Override
	public void Enable() {
		opened = new ArrayList<>();
	}

	private ArrayList<InventoryView> opened;

	public void register(InventoryView view) {
		opened.add(view);
	}

	public void unregister(InventoryView view) {
		opened.remove(view);
	}

	public InventoryView getView(Player p) {
		InventoryView view = null;
		for (InventoryView views : opened) {
			// Players are matched by name; if several views match, the last one in the list is
			// returned.
			if (views.getPlayer().getName().equals(p.getName())) {
				view = views;
			}
		}
		return view;
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void on(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		InventoryView view = getView(p);
		if (view == null) {
			return;
		}
		e.setCancelled(true);
		
		// Raw slots start at 0 while view keys start at 1, so raw slot 0 becomes key 1; clicks in
		// the player's own inventory give keys above size and take the no-item path.
		int clicked = e.getRawSlot()+1;
		
		if(!view.getItems().containsKey(clicked)) {
			if(view.getNoItemAction() == null) { 
				return; 
			} else {
				view.getNoItemAction().run(new Missclick(view, p, clicked));
				return;
			}
		}
		
		Element element = view.getItems().get(clicked);
		if(element.getAction() == null) {
			if(view.getNoActionAction() == null) {
				return;
			} else {
				view.getNoActionAction().run(new Missclick(view, p, clicked));
				return;
			}
		}
		element.getAction().run(p);
		// The action may close the view, so it is refreshed only while its title is still the open
		// one.
		if(view.isOpened()) {
			view.update();
		}
	}
	
	@EventHandler
	public void on(InventoryCloseEvent e) {
		Player p = (Player) e.getPlayer();
		InventoryView view = getView(p);
		if(view == null) {
			return;
		}
		if(!e.getInventory().getTitle().equals(view.getTitle())) {
			return;
		}
		view.setClosed();
		if(view.getCloseAction() != null) {
			view.getCloseAction().run(p);
		}
	}
}
