/*
 * Binds a configuration file named Commands.yml under the given path to the plugin and declares no
 * values of its own.
 */
package me.LannoRen.wb.files;

import me.LannoRen.wb.TechClass;
import me.LannoRen.wb.config.simple.SimpleConfig;
import me.LannoRen.wb.config.simple.SimpleValue;

public class CommandConfig extends SimpleConfig {
	
	public CommandConfig(String path, TechClass tc) {
		super(path, "Commands.yml", tc);
	}

	@Override
	public SimpleValue[] values() {
		return new SimpleValue[] {};
	}
}
