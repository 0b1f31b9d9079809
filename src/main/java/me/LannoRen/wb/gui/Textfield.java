/*
 * Turns chat into a text prompt for one player. open stores the callbacks and registers the
 * listener. While it is registered, the player sees a title each second, their chat messages are
 * cancelled and passed to the callback, and their commands are blocked with a reminder. Typing
 * cancel in any letter case, quitting or calling accept unregisters all its handlers; cancel also
 * runs the cancel callback if one is set.
 */
package me.LannoRen.wb.gui;

import me.LannoRen.wb.Callback;
import me.LannoRen.wb.TechClass;
import me.LannoRen.wb.task.UpdateEvent;
import me.LannoRen.wb.task.UpdateTime;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Textfield implements Listener {
	
	public static Textfield create(Player p, String title, TechClass tc) {
		return new Textfield(p, title, tc);
	}

	private Player p;
	private String title;
	
	private TechClass tc;
	
	private Callback<String> callback;
	private Callback<Player> cancel_callback;
	
	private Textfield(Player p, String title, TechClass tc) {
		this.p = p;
		this.title = title;
		this.tc = tc;
	}
	
	public void open(Callback<String> callback, Callback<Player> cancel) {
		this.callback = callback;
		this.cancel_callback = cancel;
		Bukkit.getPluginManager().registerEvents(this, tc.getPlugin());
	}
	
	@EventHandler
	public void titleAndBar(UpdateEvent event) {
		if(event.getUpdateTime() != UpdateTime.SEC) {
			return;
		}
		// Sent again on every SEC update so the prompt stays visible for as long as the field
		// listens.
		p.sendTitle(title, "§7Write §ccancel §7to abort!");
	}
	
	/**
	 * LOWEST priority runs this handler first, so later chat listeners see the message already
	 * cancelled.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void enter(AsyncPlayerChatEvent e) {
		if(!e.getPlayer().getName().equals(p.getName())) {
			return;
		}
		// Bukkit may fire this chat event off the main server thread, so both callbacks can run
		// there too.
		e.setCancelled(true);
		if(e.getMessage().equalsIgnoreCase("cancel")) {
			destroy();
			if(cancel_callback != null) {
				cancel_callback.run(e.getPlayer());
			}
			return;
		}
		// Other input does not close the field; it keeps listening until accept() or the player leaves.
		callback.run(e.getMessage());
	}
	
	@EventHandler
	public void quit(PlayerQuitEvent e) {
		if(e.getPlayer().getName().equals(p.getName())) {
			destroy();
		}
	}
	
	@EventHandler
	public void cmdblocker(PlayerCommandPreprocessEvent e) {
		if(e.getPlayer().getPlayer().getName().equals(p.getName())) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(TechClass.getPrefix()+"§7Write §ccancel §7to abort");
			return;
		}
	}
	
	private void destroy() {
		HandlerList.unregisterAll(this);
	}
	
	public void accept() {
		destroy();
	}
	
	public void decline() {
		
	}
}
