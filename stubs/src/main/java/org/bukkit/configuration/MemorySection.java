// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps its values in order; nested maps become sections of their own.
 */
public class MemorySection implements ConfigurationSection {

	private final Map<String, Object> map = new LinkedHashMap<>();

	@Override
	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			return map.get(path);
		}
		Object child = map.get(path.substring(0, dot));
		return child instanceof ConfigurationSection ? ((ConfigurationSection) child).get(path.substring(dot + 1)) : null;
	}

	@Override
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) {
				map.remove(path);
			} else {
				// A Map value becomes a nested section here; Bukkit's set stores a Map as given,
				// and only loading YAML turns maps into sections.
				map.put(path, toSection(value));
			}
			return;
		}
		String key = path.substring(0, dot);
		if (!(map.get(key) instanceof MemorySection)) {
			if (value == null) {
				return;
			}
			map.put(key, new MemorySection());
		}
		((MemorySection) map.get(key)).set(path.substring(dot + 1), value);
	}

	private static Object toSection(Object value) {
		if (value instanceof MemorySection) {
			value = ((MemorySection) value).toMap();
		}
		if (!(value instanceof Map)) {
			return value;
		}
		MemorySection section = new MemorySection();
		for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
			section.map.put(String.valueOf(entry.getKey()), toSection(entry.getValue()));
		}
		return section;
	}

	/**
	 * The values as plain nested maps, as they are written to a file.
	 */
	public Map<String, Object> toMap() {
		Map<String, Object> out = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			Object value = entry.getValue();
			out.put(entry.getKey(), value instanceof MemorySection ? ((MemorySection) value).toMap() : value);
		}
		return out;
	}

	@Override
	public boolean contains(String path) {
		return get(path) != null;
	}

	@Override
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	@Override
	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean && (Boolean) value;
	}

	/**
	 * Empty unless the value is a list.
	 */
	@Override
	public List<String> getStringList(String path) {
		Object value = get(path);
		List<String> list = new ArrayList<>();
		if (value instanceof List) {
			for (Object element : (List<?>) value) {
				// Any non-null element becomes text here, while Bukkit's getStringList keeps only
				// strings and primitive wrapper values.
				if (element != null) {
					list.add(String.valueOf(element));
				}
			}
		}
		return list;
	}

	@Override
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			keys.add(entry.getKey());
			if (deep && entry.getValue() instanceof MemorySection) {
				for (String key : ((MemorySection) entry.getValue()).getKeys(true)) {
					keys.add(entry.getKey() + "." + key);
				}
			}
		}
		return keys;
	}

	@Override
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}
}
