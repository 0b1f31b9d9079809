// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.scoreboard;

import java.util.Set;

public interface Scoreboard {

	Objective registerNewObjective(String name, String criteria);

	/**
	 * The objective shown in that slot, or null.
	 */
	Objective getObjective(DisplaySlot slot);

	/**
	 * Every entry that has a score in any objective.
	 */
	Set<String> getEntries();
}
