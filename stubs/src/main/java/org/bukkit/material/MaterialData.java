// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.material;

import org.bukkit.Material;

/**
 * A material with its legacy data byte.
 */
public class MaterialData {

	private final Material type;
	private final byte data;

	public MaterialData(Material type, byte data) {
		this.type = type;
		this.data = data;
	}

	public byte getData() {
		return data;
	}
}
