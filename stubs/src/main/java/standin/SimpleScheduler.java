// Stand-in for a Bukkit server, written from the calls of this project; not the real server.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Runs its tasks when the server calls tick, 20 times a second.
 */
public class SimpleScheduler implements BukkitScheduler {

	private static class Task {
		private final int id;
		private final Runnable runnable;
		private final long period;
		private long next;

		Task(int id, Runnable runnable, long next, long period) {
			this.id = id;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;
	private int lastId;

	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
		return schedule(task, 0, -1);
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, period);
	}

	/**
	 * A delay below one tick still waits for the next tick.
	 */
	private int schedule(Runnable runnable, long delay, long period) {
		tasks.add(new Task(++lastId, runnable, currentTick + Math.max(1, delay), period));
		return lastId;
	}

	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.next > currentTick) {
				continue;
			}
			if (task.period > 0) {
				task.next = currentTick + task.period;
			} else {
				tasks.remove(task);
			}
			try {
				task.runnable.run();
			} catch (Throwable e) {
				System.err.println("Task #" + task.id + " generated an exception");
				e.printStackTrace();
			}
		}
	}
}
