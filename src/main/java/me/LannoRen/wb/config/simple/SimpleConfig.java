/*
 * Backs a YAML file at path/name whose entries come from the subclass's values(). Construction
 * creates or loads the file, binds each value to it, registers defaults and saves; copyDefaults
 * makes that save write defaults for missing paths.
 */
package me.LannoRen.wb.config.simple;

import java.io.File;
import java.io.IOException;

import me.LannoRen.wb.TechClass;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class SimpleConfig implements IConfig {

	private String path;
	private String name;
	private TechClass tc;
	private File file;
	private FileConfiguration cfg;
	
	public SimpleConfig(String path, String name, TechClass tc){
		this.path = path;
		this.name = name;
		this.tc = tc;
		// values() runs inside this superclass constructor, so it cannot rely on subclass fields
		// set in the subclass constructor.
		if(addNewValues()){
			// True only for a newly created file, which is then saved and reloaded.
			saveConfig();
			loadConfig();
		}
	}
	
	public void saveConfig(){
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public FileConfiguration getFileConfiguration(){
		return cfg;
	}
	
	public boolean addNewValues(){
		file = new File(path + "/" + name);
		boolean newConfig = false;
		if(!file.exists()){
			newConfig = true;
			tc.log("Creating new file... " + name);
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			tc.log("Loading file... " + name);
		}
		loadConfig();
		// Null entries are skipped; each value's cache is cleared before its default is added.
		for(SimpleValue all : values()){
			if(all != null){
				all.assignConfiguration(this);
				all.flushCache();
				all.addDefault();
			}
		}
		saveConfig();
		return newConfig;
	}
	
	private void loadConfig(){
		cfg = YamlConfiguration.loadConfiguration(file);
		cfg.options().copyDefaults(true);
	}
	
	public void reinitalizeConfig(){
		loadConfig();
	}
	
	public TechClass getTechClass(){
		return tc;
	}

	public String getName(){
		return name;
	}
	
}
