// Stand-in for a Bukkit server, written from the calls of this project; not the real server.
package standin;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class SimpleScoreboard implements Scoreboard {

	private final Map<String, SimpleObjective> objectives = new LinkedHashMap<>();

	private static class SimpleObjective implements Objective {
		private final Map<String, Integer> scores = new LinkedHashMap<>();
		private String displayName;
		private DisplaySlot slot;

		SimpleObjective(String name) {
			this.displayName = name;
		}

		@Override
		public String getDisplayName() {
			return displayName;
		}

		@Override
		public void setDisplayName(String displayName) {
			this.displayName = displayName;
		}

		@Override
		public void setDisplaySlot(DisplaySlot slot) {
			// Does not clear the slot from other objectives, as Bukkit does; getObjective then
			// returns the earliest registered.
			this.slot = slot;
		}

		@Override
		public Score getScore(String entry) {
			return new Score() {
				@Override
				public int getScore() {
					return scores.getOrDefault(entry, 0);
				}

				@Override
				public void setScore(int score) {
					scores.put(entry, score);
				}
			};
		}
	}

	@Override
	public Objective registerNewObjective(String name, String criteria) {
		SimpleObjective objective = new SimpleObjective(name);
		// Replaces an objective of the same name where Bukkit throws; criteria is ignored.
		objectives.put(name, objective);
		return objective;
	}

	@Override
	public Objective getObjective(DisplaySlot slot) {
		for (SimpleObjective objective : objectives.values()) {
			if (objective.slot == slot) {
				return objective;
			}
		}
		return null;
	}

	@Override
	public Set<String> getEntries() {
		Set<String> entries = new LinkedHashSet<>();
		for (SimpleObjective objective : objectives.values()) {
			entries.addAll(objective.scores.keySet());
		}
		return entries;
	}
}
