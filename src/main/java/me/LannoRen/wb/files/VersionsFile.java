/*
 * Records the plugin version in Versions.cfg and checks it against the running version when
 * constructed. On a first run, the stored value is still None, so it fires a PluginUpdateEvent
 * from None and stores the version. A different stored version is logged, flagged for gotUpdate
 * and replaced.
 */
package me.LannoRen.wb.files;

import me.LannoRen.wb.PluginUpdateEvent;
import me.LannoRen.wb.TechClass;
import me.LannoRen.wb.config.simple.SimpleConfig;
import me.LannoRen.wb.config.simple.SimpleValue;

import org.bukkit.Bukkit;

public class VersionsFile extends SimpleConfig {

	public VersionsFile(String path, TechClass tc) {
		super(path, "Versions.cfg", tc);
		if(currentversion.get(false).equals("None")) {
			Bukkit.getPluginManager().callEvent(new PluginUpdateEvent("None", tc.getVersion()));
			currentversion.set(tc.getVersion(), true);
		} else {
			if(!currentversion.get(true).equalsIgnoreCase(tc.getVersion())) {
				tc.log("§aYou recently updated the Plugin from Version "+currentversion.get(true)+ " to "+tc.getVersion());
				isUpdated = true;
				currentversion.set(tc.getVersion(), true);
			}
		}
	}
	
	/**
	 * Static, so every instance shares one value; the default None marks a file that has never
	 * stored a version.
	 */
	public static SimpleValue<String> currentversion = new SimpleValue<>("current", "None");
	
	@Override
	public SimpleValue[] values() {
		return new SimpleValue[] { currentversion };
	}
	
	/**
	 * Instance initializers run before the constructor body whatever their position, so the true
	 * set in the constructor is kept.
	 */
	private boolean isUpdated = false;
	
	public boolean gotUpdate() {
		return isUpdated;
	}
}
