/*
 * Holds the host and port settings as static strings tagged with SmartValue paths; WebBridge reads
 * both after constructing this class.
 */
package me.LannoRen.WebBridge;

import me.LannoRen.wb.TechClass;
import me.LannoRen.wb.config.smart.SmartConfig;
import me.LannoRen.wb.config.smart.SmartValue;

public class Config extends SmartConfig {

	@SmartValue(path="host")
	public static String host;

	@SmartValue(path="port")
	public static String port;

	public Config(TechClass tc, String resource) {
		super(tc, resource, true);
	}
}
