package me.LannoRen.wb.task;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Wird vom {@link TaskManager} in jedem Abstand von {@link UpdateTime} ausgeloest
 */
public class UpdateEvent extends Event {

	private static final HandlerList handlers = new HandlerList();
	private UpdateTime time;

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

	public UpdateEvent(UpdateTime time) {
		this.time = time;
	}

	public UpdateTime getUpdateTime() {
		return time;
	}
}
