// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.event;

/**
 * Each event class keeps its handlers in a static HandlerList that its static getHandlerList returns.
 */
public abstract class Event {

	public abstract HandlerList getHandlers();
}
