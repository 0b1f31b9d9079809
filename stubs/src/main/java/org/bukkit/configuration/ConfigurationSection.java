// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

/**
 * Values under dotted paths, e.g. "messages.noPermission".
 */
public interface ConfigurationSection {

	Object get(String path);

	void set(String path, Object value);

	boolean contains(String path);

	String getString(String path);

	boolean getBoolean(String path);

	List<String> getStringList(String path);

	Set<String> getKeys(boolean deep);

	ConfigurationSection getConfigurationSection(String path);
}
