// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

	/**
	 * Registers every method of the listener that carries @EventHandler and takes one event.
	 */
	void registerEvents(Listener listener, Plugin plugin);

	/**
	 * Runs the event's handlers in priority order; a handler that throws is reported and the rest still run.
	 */
	void callEvent(Event event);
}
