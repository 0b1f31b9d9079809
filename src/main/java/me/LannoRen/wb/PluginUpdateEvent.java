/*
 * A Bukkit event that carries the previous and new version strings of the plugin.
 */
package me.LannoRen.wb;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Wird ausgeführt, wenn das Plugin ein Update ausgefuehrt hat
 */
public class PluginUpdateEvent extends Event {
	/**
	 * Bukkit looks up listeners through the static getHandlerList, so it and getHandlers return
	 * this one shared list.
	 */
	private static final HandlerList handlers = new HandlerList();
	private String previous, newversion;

	@Override
	public HandlerList getHandlers(){
		return handlers;
	}
	
	public static HandlerList getHandlerList(){
		return handlers;
	}
	
	public PluginUpdateEvent(String previous, String newversion){
		this.previous = previous;
		this.newversion = newversion;
	}
	
	public String getPreviousVersion(){
		return previous;
	}
	
	public String getNewVersion(){
		return newversion;
	}
}
