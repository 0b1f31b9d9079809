// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * The name, version and main class that a plugin's plugin.yml gives.
 */
public class PluginDescriptionFile {

	private final String name;
	private final String version;
	private final String main;

	public PluginDescriptionFile(InputStream stream) {
		Map<?, ?> map = new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8));
		this.name = String.valueOf(map.get("name"));
		this.version = String.valueOf(map.get("version"));
		this.main = String.valueOf(map.get("main"));
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}
}
