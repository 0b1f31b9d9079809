/*
 * While registered, each chat message from the player goes to the callback instead of chat, and
 * the player's commands are blocked with a hint. On every SEC tick a title with the abort hint is
 * shown. open registers the listener; accept, typing "cancel" or quitting unregisters it.
 */
package me.LannoRen.ytb_hehItsMehTech.gui;

import me.LannoRen.ytb_hehItsMehTech.Callback;
import me.LannoRen.ytb_hehItsMehTech.TechClass;
import me.LannoRen.ytb_hehItsMehTech.task.UpdateEvent;
import me.LannoRen.ytb_hehItsMehTech.task.UpdateTime;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Takes the player's chat messages as text input until accept is called, "cancel" is typed or
 * the player leaves.
 */
public class Textfield implements Listener {
	
	private Player					p;
	private String			    title;
	private TechClass			tc;
	private Callback<String>	callback;
	private Callback<Player>	cancel_callback;
	
	public static Textfield create(Player p, String title, TechClass tc) {
		return new Textfield(p, title, tc);
	}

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
		// Other UpdateTime values are ignored, so the title is sent again on each SEC tick.
		if (event.getUpdateTime() != UpdateTime.SEC)
			return;
		p.sendTitle(title, "§7Write §ccancel §7to abort!");
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void enter(AsyncPlayerChatEvent e) {
		if (!e.getPlayer().getName().equals(p.getName()))
			return;
		e.setCancelled(true);
		// "cancel" in any letter case unregisters first, then runs the cancel callback if one was
		// given.
		if (e.getMessage().equalsIgnoreCase("cancel")) {
			destroy();
			if (cancel_callback != null)
				cancel_callback.run(e.getPlayer());
			return;
		}
		callback.run(e.getMessage());
	}

	@EventHandler
	public void quit(PlayerQuitEvent e) {
		if (e.getPlayer().getName().equals(p.getName()))
			destroy();
	}

	@EventHandler
	public void cmdblocker(PlayerCommandPreprocessEvent e) {
		if (e.getPlayer().getPlayer().getName().equals(p.getName())) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(TechClass.getPrefix() + "§7Write §ccancel §7to abort");
		}
	}

	private void destroy() {
		HandlerList.unregisterAll(this);
	}

	public void accept() {
		destroy();
	}

	public void decline() { }

}
