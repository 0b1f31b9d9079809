/*
 * Base for framework components: constructing one registers it as a Bukkit event listener, logs
 * startup, adds it to the owning TechClass's module list and then runs the Enable hook that
 * subclasses override. Log lines get the module name in brackets before going through TechClass.
 */
package me.LannoRen.ytb_hehItsMehTech;

import java.io.File;

import me.LannoRen.ytb_hehItsMehTech.files.GlobalConfig;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Module implements Listener {

	private String name;
	private TechClass tclass;

	public Module(String name, TechClass tclass) {
		this.name = name;
		this.tclass = tclass;
		// Enable runs from this superclass constructor, so a subclass's field initializers and
		// constructor body have not run yet when it executes.
		onEnable();
	}

	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, tclass.getPlugin());
		// While reduceoutput is null the startup message is always logged; otherwise it is logged
		// only when the setting is false.
		if(GlobalConfig.reduceoutput == null) {
			log("Initializing...");
		} else {
			if(!GlobalConfig.reduceoutput.get(true)) {
				log("Initializing..");
			}
		}
		tclass.registerModule(this);
		Enable();
	}

	public String getModuleName() {
		return name;
	}

	public void Enable() {
	}

	public void log(String msg) {
		tclass.log("[" + name + "] " + msg);
	}

	public TechClass getTechClass() {
		return tclass;
	}

	public JavaPlugin getPlugin() {
		return tclass.getPlugin();
	}

	/**
	 * Schedules the runnable to run once on the server main thread at the next tick.
	 */
	public void sync(Runnable runnable) {
		Bukkit.getScheduler().scheduleSyncDelayedTask(tclass.getPlugin(), runnable);
	}

	public boolean isFileRetarded(File file) {
		return file.getName().equalsIgnoreCase(".DS_STORE");
	}

}
