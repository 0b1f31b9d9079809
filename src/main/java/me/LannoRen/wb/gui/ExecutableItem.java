/*
 * Runs a callback when a player interacts while holding an item whose meta equals the stored
 * item's meta. Creation registers the object as an event listener unless the item has no meta, in
 * which case it only logs. unregister removes it from every handler list.
 */
package me.LannoRen.wb.gui;

import me.LannoRen.wb.Callback;
import me.LannoRen.wb.TechClass;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class ExecutableItem implements Listener {

	private ItemStack item;
	private Callback<Player> action;
	private TechClass tc;

	private ExecutableItem(ItemStack item, Callback<Player> action, TechClass tc) {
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
		// An empty hand or a held item without meta is ignored before any comparison is made.
		if (e.getItem() == null || !e.getItem().hasItemMeta()) {
			return;
		}
		// Only the meta is compared, so the stack amount plays no part, and every kind of interact
		// event triggers the action.
		if (e.getItem().getItemMeta().equals(item.getItemMeta())) {
			action.run(p);
		}
	}

	public ItemStack getItem() {
		return item;
	}
}
