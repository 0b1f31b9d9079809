package me.LannoRen.wb.config.simple;

import java.util.ArrayList;
import java.util.List;

import me.LannoRen.wb.Chat;

public class SimpleValue<O> {

	
	private String path;
	private O defaultValue;
	/**
	 * Last value read; null means the next get reads the file again.
	 */
	private O cached;
	private SimpleConfig conf;
	
	public SimpleValue(String path, O defaultValue){
		this.path = path;
		this.defaultValue = defaultValue;
		this.cached = null;
	}
	
	/**
	 * Must be called before any other method, since every one reads through conf.
	 */
	public void assignConfiguration(SimpleConfig conf){
		this.conf = conf;
	}
	
	public void addDefault(){
		if(defaultValue != null) conf.getFileConfiguration().addDefault(path, defaultValue);
		// A stored value of exactly "Reset" is replaced by the default and saved.
		if("Reset".equals(get(true))){
			reset(true);
			conf.getTechClass().log("Resetting Value " + path + " to default in " + conf.getName());
		}
	}
	
	@SuppressWarnings("unchecked")
	public O get(boolean cache){
		// A null result is never cached, so a missing path is reread on every call.
		if(cache && cached != null) return cached;
		cached = (O) conf.getFileConfiguration().get(path);
		if(cached instanceof String) cached = (O) Chat.convertColor((String) cached);
		return cached;
	}
	
	public List<String> getList(){
		ArrayList<String> list = new ArrayList<String>();
		// Not cached; every call rereads and color-converts the whole list.
		for(String s : conf.getFileConfiguration().getStringList(path)) list.add(Chat.convertColor(s));
		return list;
	}
	
	public void set(O value, boolean save){
		// Cleared first so the next get reads the new value.
		cached = null;
		conf.getFileConfiguration().set(path, value);
		if(save) conf.saveConfig();
	}
	
	public void reset(boolean save){
		set(defaultValue,save);
	}
	
	public void flushCache(){
		this.cached = null;
	}
	
}
