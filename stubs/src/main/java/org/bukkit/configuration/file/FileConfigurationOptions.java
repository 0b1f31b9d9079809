// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	private boolean copyDefaults;

	public boolean copyDefaults() {
		return copyDefaults;
	}

	/**
	 * With true, saving writes every default that the configuration does not hold itself.
	 */
	public FileConfigurationOptions copyDefaults(boolean value) {
		this.copyDefaults = value;
		return this;
	}
}
