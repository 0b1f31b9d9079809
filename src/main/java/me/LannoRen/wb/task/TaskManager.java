/*
 * Fires an UpdateEvent for each UpdateTime value on its own repeating synchronous scheduler task
 * once the module is enabled.
 */
package me.LannoRen.wb.task;

import me.LannoRen.wb.Module;
import me.LannoRen.wb.TechClass;

import org.bukkit.Bukkit;

public class TaskManager extends Module {
    public TaskManager(TechClass tclass) {
        super("Task Manager", tclass);
    }

    @Override
    public void Enable() {
        for (UpdateTime times : UpdateTime.values()) {
            // Zero delay makes each task first run on the next tick; the repeat period, in server
            // ticks, comes from that value's getTime.
            Bukkit.getScheduler().scheduleSyncRepeatingTask(this.getPlugin(), new Runnable() {
                @Override
                public void run() {
                    Bukkit.getPluginManager().callEvent(new UpdateEvent(times));
                }
            }, 0l, times.getTime());
        }
    }
}
