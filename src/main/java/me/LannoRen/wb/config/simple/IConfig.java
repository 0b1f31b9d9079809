/*
 * Supplies the SimpleValue entries that SimpleConfig binds and defaults on load.
 */
package me.LannoRen.wb.config.simple;

public interface IConfig {
	
	public SimpleValue[] values();

}
