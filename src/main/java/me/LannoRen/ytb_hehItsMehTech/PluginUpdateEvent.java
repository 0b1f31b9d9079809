package me.LannoRen.ytb_hehItsMehTech;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PluginUpdateEvent extends Event {

	/**
	 * Bukkit looks up the static getHandlerList, so both methods must return this one shared list.
	 */
	private static final HandlerList handlers = new HandlerList();
	private String previous;
	private String newversion;

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

	/**
	 * Both versions are stored exactly as passed, with no format check.
	 */
	public PluginUpdateEvent(String previous, String newversion) {
		this.previous = previous;
		this.newversion = newversion;
	}

	/**
	 * Returns the previous version as a String.
	 * @return previous plugin version
	 */
	public String getPreviousVersion() {
		return previous;
	}

	/**
	 * Returns the new version as a String.
	 * @return new plugin version
	 */
	public String getNewVersion() {
		return newversion;
	}

}
