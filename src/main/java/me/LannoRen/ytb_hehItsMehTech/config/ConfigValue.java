/*
 * Binds one YAML path in a Configuration to a typed value with a default, reading it through a
 * small cache and passing strings through Chat.convertColor. Configuration assigns itself to each
 * value, flushes its cache and calls addDefault. After that, get, set, reset and getList all work
 * on that Configuration's FileConfiguration.
 */
package me.LannoRen.ytb_hehItsMehTech.config;

import java.util.ArrayList;
import java.util.List;

import me.LannoRen.ytb_hehItsMehTech.Chat;

public class ConfigValue<O> {

	private String 		path;
	private O 		    defaultValue;
	private O 	        cached;
	private Configuration 	conf;
		
	public ConfigValue(String path, O defaultValue) {
		this.path = path;
		this.defaultValue = defaultValue;
		this.cached = null;
	}
	
	public void assignConfiguration(Configuration conf) {
		this.conf = conf;
	}
	
	/**
	 * Must run after assignConfiguration. If the stored value is the text "Reset", it is replaced
	 * by the default, saved and logged.
	 */
	public void addDefault() {
		if (defaultValue != null)
		conf.getFileConfiguration().addDefault(path, defaultValue);
		if (get(true).equals("Reset")) {
			reset(true);
			conf.getTechClass().log("Resetting Value " + path + " to default in " + conf.getName());
		}
	}
	
	@SuppressWarnings("unchecked")
	public O get(boolean cache) {
		if (cache && cached != null)
			return cached;
		cached = (O) conf.getFileConfiguration().get(path);
		if (cached instanceof String) {
			cached = (O) Chat.convertColor((String) cached);
		}
		return cached;
	}
	
	public List<String> getList() {
		List<String> list = new ArrayList<>();
		for (String s : conf.getFileConfiguration().getStringList(path)) {
			list.add(Chat.convertColor(s));
		}
		return list;
	}

	public void set(O value, boolean save) {
		cached = null;
		conf.getFileConfiguration().set(path, value);
		if (save)
		conf.saveConfig();
	}
	
	public Texture getTexture() {
		if (!(get(true) instanceof String))
			return null;
		return new Texture((String) get(true));
	}

	public void reset(boolean save) {
		set(defaultValue, save);
	}

	public void flushCache() {
		this.cached = null;
	}
	
	
}
