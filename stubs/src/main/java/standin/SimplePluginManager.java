// Stand-in for a Bukkit server, written from the calls of this project; not the real server.
package standin;

import java.lang.reflect.Method;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredListener;

public class SimplePluginManager implements PluginManager {

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler == null || method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				continue;
			}
			handlerList(method.getParameterTypes()[0]).register(new RegisteredListener(listener, method, handler.priority(), plugin));
		}
	}

	/**
	 * The list that the event class, or the nearest superclass that has one, returns from its static getHandlerList.
	 */
	private static HandlerList handlerList(Class<?> type) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				Method method = c.getDeclaredMethod("getHandlerList");
				method.setAccessible(true);
				return (HandlerList) method.invoke(null);
			} catch (NoSuchMethodException e) {
				continue;
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException("No static getHandlerList for " + type.getName());
	}

	@Override
	public void callEvent(Event event) {
		for (RegisteredListener listener : event.getHandlers().getRegisteredListeners()) {
			listener.callEvent(event);
		}
	}
}
