// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.plugin;

public interface Plugin {
}
