/*
 * Base for plugin parts that listen to Bukkit events: construction registers the object as a
 * listener, logs, adds it to its TechClass and then calls the Enable hook.
 */
package me.LannoRen.wb;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Zugehörige Klasse an {@link TechClass}
 */
public class Module implements Listener {

	private String name;
	private TechClass tclass;

	public Module(String name, TechClass tclass) {
		this.name = name;
		this.tclass = tclass;
		// onEnable runs inside this constructor, so a subclass's Enable executes before the
		// subclass's own field initializers; set up state in Enable and leave those fields
		// uninitialized.
		onEnable();
	}
	
	public void onEnable(){
		Bukkit.getPluginManager().registerEvents(this, tclass.getPlugin());
		log("Loading...");
		tclass.registerModule(this);
		Enable();
	}

	public String getModuleName(){
		return name;
	}
	
	public void Enable(){}
	
	public void log(String msg){
		tclass.log("["+ name+"] "+msg);
	}
	
	public TechClass getTechClass(){
		return tclass;
	}
	
	public JavaPlugin getPlugin(){
		return tclass.getPlugin();
	}
	
	public void sync(Runnable run)
	{
		Bukkit.getScheduler().scheduleSyncDelayedTask(tclass.getPlugin(), run);
	}
	
	public boolean isFileRetarded(File file) 
	{
		return file.getName().equalsIgnoreCase(".DS_STORE");
	}
}
