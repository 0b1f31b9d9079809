// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

/**
 * One handler method of a listener.
 */
public class RegisteredListener {

	private final Listener listener;
	private final Method method;
	private final EventPriority priority;
	private final Plugin plugin;

	public RegisteredListener(Listener listener, Method method, EventPriority priority, Plugin plugin) {
		this.listener = listener;
		this.method = method;
		this.priority = priority;
		this.plugin = plugin;
		method.setAccessible(true);
	}

	public Listener getListener() {
		return listener;
	}

	public EventPriority getPriority() {
		return priority;
	}

	public Plugin getPlugin() {
		return plugin;
	}

	public void callEvent(Event event) {
		try {
			method.invoke(listener, event);
		} catch (InvocationTargetException e) {
			System.err.println("Could not pass event " + event.getClass().getSimpleName() + " to " + listener.getClass().getName());
			e.getCause().printStackTrace();
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
