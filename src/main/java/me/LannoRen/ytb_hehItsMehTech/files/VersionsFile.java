/*
 * Records the plugin version in Versions.cfg and fires a PluginUpdateEvent when it changes. With
 * no recorded version ("None"), the event gets "None" as the old version. With a different
 * recorded version, compared ignoring case, it gets the stored and running versions, for example
 * "1.0" to "1.1". In both cases the running version is then saved.
 */
package me.LannoRen.ytb_hehItsMehTech.files;

import me.LannoRen.ytb_hehItsMehTech.PluginUpdateEvent;
import me.LannoRen.ytb_hehItsMehTech.TechClass;
import me.LannoRen.ytb_hehItsMehTech.config.ConfigValue;
import me.LannoRen.ytb_hehItsMehTech.config.Configuration;

import org.bukkit.Bukkit;

public class VersionsFile extends Configuration {

	// VERSIONS.CFG File
	
	public static ConfigValue<String> currentversion = new ConfigValue<>("current", "None");
	
	public VersionsFile(String path, TechClass tc) {
		super(path, "Versions.cfg", tc);
    	if (currentversion.get(false).equals("None")) {
        	Bukkit.getPluginManager().callEvent(new PluginUpdateEvent("None", tc.getVersion()));
    		currentversion.set(tc.getVersion(), true);
    		return;
    	}
    	if (!currentversion.get(true).equalsIgnoreCase(tc.getVersion())) {
			tc.log("§aYou recently updated the Plugin from Version " + currentversion.get(true) + " to " + tc.getVersion());
			Bukkit.getPluginManager().callEvent(new PluginUpdateEvent(currentversion.get(true), tc.getVersion()));
    		currentversion.set(tc.getVersion(), true);
    	}
	}

	@Override
	public ConfigValue[] values() {
		return new ConfigValue[] {currentversion
				
		};
	}

}
