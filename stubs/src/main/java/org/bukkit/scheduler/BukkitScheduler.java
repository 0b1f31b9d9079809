// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Tasks run on the main thread, counted in server ticks (20 a second).
 */
public interface BukkitScheduler {

	/**
	 * Runs the task on the next tick.
	 */
	int scheduleSyncDelayedTask(Plugin plugin, Runnable task);

	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);
}
