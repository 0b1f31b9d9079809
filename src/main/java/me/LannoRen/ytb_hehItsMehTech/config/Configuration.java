/*
 * Base class for one YAML file inside a folder. Construction creates or loads the file, binds each
 * ConfigValue from values() to it, registers their defaults and saves. Because copyDefaults(true)
 * is set, each save writes those defaults into the file. The values() override is called during
 * this constructor, before the subclass constructor body runs.
 */
package me.LannoRen.ytb_hehItsMehTech.config;

import java.io.File;
import java.io.IOException;

import me.LannoRen.ytb_hehItsMehTech.TechClass;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class Configuration implements IConfig {
	
	private String			path;
	private String       name;
	private TechClass 	 tc;
	private File 		 file;
	private FileConfiguration	   cfg;
	
	public Configuration(String path, String name, TechClass tc) {
		this.path = path;
		this.name = name;
		this.tc   = tc;
		// addNewValues has already loaded and saved the file; a brand-new file is saved and loaded
		// once more.
		if (addNewValues()) {
			saveConfig();
			loadConfig();
		}
	}
	
	public void saveConfig() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public FileConfiguration getFileConfiguration() {
		return cfg;
	}
	
	public boolean addNewValues() {
		file 	= new File(path + "/" + name);
		boolean newConfig = !file.exists();
		if (!file.exists()) {
			tc.log("Creating new file... " + name);
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else
			tc.log("Loading file... " + name);
		loadConfig();
		// A shared ConfigValue instance stays bound to whichever Configuration ran this loop last.
		ConfigValue[] values = values();
		if (values != null) {
			for (ConfigValue all : values) {
				if (all != null) {
					all.assignConfiguration(this);
					all.flushCache();
					all.addDefault();
				}
			}
		}
		saveConfig();
		return newConfig;
	}

	private void loadConfig() {
		cfg		= YamlConfiguration.loadConfiguration(file);
		cfg.options().copyDefaults(true);
	}
	
	/**
	 * Reloads from disk only. ConfigValue caches keep their old values until they are flushed or
	 * read with get(false).
	 */
	public void reinitalizeConfig() {
		loadConfig();
	}
	
	public TechClass getTechClass() {
		return tc;
	}
	
	public String getName() {
		return name;
	}
	
}
