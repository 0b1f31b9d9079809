/*
 * Lists the ConfigValues that a Configuration binds and registers defaults for; returning null
 * means there are none.
 */
package me.LannoRen.ytb_hehItsMehTech.config;

public interface IConfig {

	public ConfigValue[] values();
	
}
