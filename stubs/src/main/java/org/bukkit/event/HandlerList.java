// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

public class HandlerList {

	private static final List<HandlerList> allLists = new ArrayList<>();

	private final List<RegisteredListener> handlers = new ArrayList<>();

	public HandlerList() {
		allLists.add(this);
	}

	public void register(RegisteredListener listener) {
		handlers.add(listener);
	}

	/**
	 * A copy in priority order, LOWEST first, and in order of registration within one priority.
	 */
	public RegisteredListener[] getRegisteredListeners() {
		List<RegisteredListener> sorted = new ArrayList<>(handlers);
		sorted.sort(Comparator.comparing(RegisteredListener::getPriority));
		return sorted.toArray(new RegisteredListener[0]);
	}

	public static void unregisterAll(Listener listener) {
		for (HandlerList list : allLists) {
			list.handlers.removeIf(handler -> handler.getListener() == listener);
		}
	}

	public static void unregisterAll(Plugin plugin) {
		for (HandlerList list : allLists) {
			list.handlers.removeIf(handler -> handler.getPlugin() == plugin);
		}
	}
}
