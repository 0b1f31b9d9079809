// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Every player event that this project handles can be cancelled.
 */
public abstract class PlayerEvent extends Event implements Cancellable {

	private final Player player;
	private boolean cancelled;

	protected PlayerEvent(Player player) {
		this.player = player;
	}

	public final Player getPlayer() {
		return player;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}
}
