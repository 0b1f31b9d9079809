// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit;

/**
 * Only the materials this project names, with their legacy numeric ids.
 */
public enum Material {
	STONE(1), SKULL_ITEM(397);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
