// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.scoreboard;

public interface Objective {

	String getDisplayName();

	void setDisplayName(String displayName);

	void setDisplaySlot(DisplaySlot slot);

	Score getScore(String entry);
}
