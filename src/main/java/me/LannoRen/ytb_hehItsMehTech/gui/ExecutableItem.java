/*
 * Runs a player callback whenever a player interacts while holding an item whose meta equals the
 * given item's meta. An instance registers itself as a listener on creation, but only if the item
 * has meta. unregister removes all of this instance's handlers.
 */
package me.LannoRen.ytb_hehItsMehTech.gui;

import me.LannoRen.ytb_hehItsMehTech.Callback;
import me.LannoRen.ytb_hehItsMehTech.TechClass;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class ExecutableItem implements Listener {
	
	private ItemStack	 item;
	private Callback<Player>         action;
	private TechClass	 tc;
	
	private ExecutableItem(ItemStack item, Callback< Player> action, TechClass tc) {
		this.item = item;
		this.action = action;
		this.tc = tc;
		if (!item.hasItemMeta()) {
			tc.log("§cExecutable Item Skipped because of missing itemmeta");
			return;
		}
		register();
	}
	
	public static ExecutableItem create(ItemStack item, Callback<Player> action, TechClass tc) {
		return new ExecutableItem(item, action, tc);
	}
	
	private void register() {
		Bukkit.getPluginManager().registerEvents(this, tc.getPlugin());
	}
	
	public void unregister() {
		HandlerList.unregisterAll(this);
	}
	
	@EventHandler
	public void toggle(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (e.getItem() == null || !(e.getItem().hasItemMeta()))
			return;
		// Only the item meta is compared, not the whole stack, and the event is not cancelled.
		if (e.getItem().getItemMeta().equals(item.getItemMeta()))
		action.run(p);
	}
	
	public ItemStack getItem() {
		return item;
	}

}
