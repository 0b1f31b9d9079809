// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.entity;

import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity {

	Player getPlayer();

	void sendTitle(String title, String subtitle);

	Scoreboard getScoreboard();

	void setScoreboard(Scoreboard scoreboard);
}
