// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.MemorySection;

/**
 * A configuration with defaults: a path it does not hold itself reads its default.
 */
public abstract class FileConfiguration extends MemorySection {

	private final MemorySection defaults = new MemorySection();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public void addDefault(String path, Object value) {
		defaults.set(path, value);
	}

	public FileConfigurationOptions options() {
		return options;
	}

	@Override
	public Object get(String path) {
		Object value = super.get(path);
		return value != null ? value : defaults.get(path);
	}

	@Override
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = super.getKeys(deep);
		if (options.copyDefaults()) {
			keys.addAll(defaults.getKeys(deep));
		}
		return keys;
	}

	public void save(File file) throws IOException {
		if (options.copyDefaults()) {
			for (String key : defaults.getKeys(true)) {
				Object value = defaults.get(key);
				if (!(value instanceof ConfigurationSection) && super.get(key) == null) {
					set(key, value);
				}
			}
		}
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	public abstract String saveToString();
}
