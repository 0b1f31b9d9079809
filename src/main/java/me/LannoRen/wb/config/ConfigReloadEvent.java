package me.LannoRen.wb.config;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Wird ausgeführt, nachdem alle Konfigurationen neu geladen wurden
 */
public class ConfigReloadEvent extends Event {

	private static final HandlerList handlers = new HandlerList();

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
