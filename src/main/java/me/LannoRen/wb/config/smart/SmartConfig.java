/*
 * Loads a YAML file exported from the plugin's bundled resource, fills annotated subclass fields
 * from it and serves color-translated lookups by path. The constructor exports the file, merges
 * missing keys from the resource when sync is set, sets SmartValue fields, then adds the instance
 * to the static configs list that ReloadConfigCommand walks. reloadConfig repeats that sequence
 * after clearing the per-path cache. get translates '&' color codes in strings and string lists,
 * caching each path's result; getItem builds a CustomItem from an id, name and lore under one
 * path.
 */
package me.LannoRen.wb.config.smart;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import me.LannoRen.wb.TechClass;
import me.LannoRen.wb.common.Bootflag;
import me.LannoRen.wb.common.CustomItem;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SmartConfig {
	
	/**
	 * Grows by one per construction; the shown code never removes an entry.
	 */
	public static ArrayList<SmartConfig> configs = new ArrayList<SmartConfig>();
	
	private TechClass tc;
	private String resource;
	private boolean sync;
	private File file;
	private FileConfiguration cfg;
	private HashMap<String,Object> cache;
	
	public SmartConfig(TechClass tc, String resource, boolean sync) {
		this.tc = tc;
		this.resource = resource;
		this.sync = sync;
		this.file = tc.getUsefulMethods().exportFile(resource,false);
		cfg = YamlConfiguration.loadConfiguration(file);
		if(sync) updateConfig();
		loadValues();
		// Created after loadValues, which reads cfg directly and does not use the cache.
		this.cache = new HashMap<String,Object>();
		configs.add(this);
	}
	
	public void reloadConfig() {
		// Cleared first so get does not return values from before the reload.
		cache.clear();
		cfg = YamlConfiguration.loadConfiguration(file);
		if(sync) updateConfig();
		loadValues();
		tc.log("Reloaded " + resource);
	}
	
	public void save() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("unchecked")
	private void loadValues() {
		// getClass is the runtime subclass and getDeclaredFields lists only its own fields, so
		// StyleFile's annotated fields are filled but inherited ones are not.
		Class<?> clazz = getClass();
		for (Field field : clazz.getDeclaredFields()){
			try	{
				SmartValue annotation = field.getAnnotation(SmartValue.class);
				if (annotation != null) {
					field.setAccessible(true);
					// If the path is missing, a non-empty defaultsTo is used; otherwise the field
					// keeps its current value, which on reload is the previous one.
					if (cfg.contains(annotation.path())) {
						Object value = cfg.get(annotation.path());

						if (value instanceof String) value = ChatColor.translateAlternateColorCodes('&', (String) value);
						if (value instanceof List<?>) {
							// String elements are translated in place; other elements are left as
							// they are.
							ListIterator<Object> iterator = ((List<Object>) value).listIterator();
							while (iterator.hasNext()) {
								Object next = iterator.next();
								if (next instanceof String) iterator.set(ChatColor.translateAlternateColorCodes('&', (String) next));
							}
						}
						field.set(this, value);
					} else if (!annotation.defaultsTo().isEmpty()) field.set(this, annotation.defaultsTo());
				}
			} catch (Exception e)	{throw new RuntimeException("Failed to set config value for field '" + field.getName()+ "' in " + clazz, e);
			}
		}
	}
	
	// Copies keys from the bundled resource that are missing in the file on disk
	private void updateConfig() {
		try {
			InputStream is = tc.getPlugin().getResource(this.resource);
			FileConfiguration newConfig = YamlConfiguration.loadConfiguration(is);
			boolean changesMade = false;
			// getKeys(true) lists sections as well as leaves, so a missing section is copied whole
			// and its children then count as present.
			for (String key : newConfig.getKeys(true)) {
				if (!cfg.contains(key)) {
					cfg.set(key, newConfig.get(key));
					changesMade = true;
				}
			}
			if (changesMade) {
				// Saving rewrites the YAML without its comments, hence the warning below.
				cfg.save(file);
				tc.log("§cNew Fields are added to " + resource + ", the comments got removed.");
				tc.log("§aIf you wish to get the comments back, simply delete the file and restart.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public FileConfiguration getConfig() {
		return this.cfg;
	}
	
	public File getFile() {
		return file;
	}
	
	public Object get(String path, boolean cached) {
		// containsKey also matches a cached null, so a missing path is not reread until reload.
		if(cached && cache.containsKey(path)) return cache.get(path);
		Object obj = cfg.get(path);
		if(tc.getBootFlags().contains(Bootflag.DEBUG)) tc.log("(" + resource +")" + " " + path + " -> " + obj);
		if(obj instanceof String) obj = ChatColor.translateAlternateColorCodes('&', (String) obj);
		// Only ArrayList values are translated; every element is cast to String, so a non-string
		// element throws ClassCastException.
		if(obj instanceof ArrayList) {
			ArrayList<String> newList = new ArrayList<String>();
			for(String line : (ArrayList<String>) obj) {
				newList.add(ChatColor.translateAlternateColorCodes('&', line));
			}
			cache.put(path, newList);
			return newList;
		}
		cache.put(path, obj);
		return obj;
	}
	
	/**
	 * Does not touch the cache, so get(path, true) can keep returning the old value until
	 * reloadConfig.
	 */
	public void set(String path, Object obj, boolean save) {
		getConfig().set(path, obj);
		if(save) {
			try {
				getConfig().save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public CustomItem getItem(String path) {
		String itemData = (String) get(path+".id",true);
		// "35:14" gives id 35 and data 14; "35" gives data 0; a data part above 127 makes
		// Byte.valueOf throw.
		List<String> idAndData = Arrays.asList(itemData.split(":"));
		int id = Integer.valueOf(idAndData.get(0));
		byte data = 0;
		if(idAndData.size()==2) data = Byte.valueOf(idAndData.get(1));
		// Legacy numeric id lookup; an unknown id gives null.
		Material material = Material.getMaterial(id);
		String name = (String) get(path+".name",true);
		ArrayList<String> lore = (ArrayList<String>) get(path+".lore",true);
		return CustomItem.make(material, data, name, lore);
	}
	
	public ConfigurationSection getSection(String path) {
		return cfg.getConfigurationSection(path);
	}
	
}
