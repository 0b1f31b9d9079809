/*
 * Style settings: prefix and noPermission are filled by SmartConfig's annotation loading, while
 * other messages and GUI settings are looked up by path through the cached get.
 */
package me.LannoRen.wb.config;

import me.LannoRen.wb.TechClass;
import me.LannoRen.wb.common.GuiSetting;
import me.LannoRen.wb.config.smart.SmartConfig;
import me.LannoRen.wb.config.smart.SmartValue;

public class StyleFile extends SmartConfig {
	
	@SmartValue(path="prefix")
	private String prefix;
	
	@SmartValue(path="messages.noPermission")
	private String noPermission;
	
	public StyleFile(TechClass tc, String resource) {
		// sync is true, so keys missing on disk are copied from the bundled resource.
		super(tc, resource, true);
	}
	
	public String getPrefix(){
		return prefix;
	}
	
	public String getMessage(String path){
		return (String) get("messages."+path, true);
	}

	public GuiSetting getGuiSetting(String guiName){
		// guis.<name>.slots must hold an integer; a missing key yields null and unboxing it throws
		// NullPointerException.
		return new GuiSetting((String) get("guis."+guiName+".title", true),(Integer) get("guis."+guiName+".slots", true));
	}
	
	public String getNoPermission(){
		return noPermission;
	}

}
