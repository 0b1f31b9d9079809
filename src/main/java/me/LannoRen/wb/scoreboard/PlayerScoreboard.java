package me.LannoRen.wb.scoreboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BiConsumer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class PlayerScoreboard {
    /**
     * One board per player, created on first get; entries are never removed here.
     */
    private static HashMap<Player, PlayerScoreboard> boards = new HashMap<>();

    private Player p;
    private String title;
    private HashMap<Integer, String> content;
    private boolean updateContent;
    private Scoreboard sb;
    private Objective obj;

    public static PlayerScoreboard get(Player p) {
        if (boards.containsKey(p))
            return boards.get(p);
        PlayerScoreboard ps = new PlayerScoreboard(p);
        boards.put(p, ps);
        return ps;
    }

    private PlayerScoreboard(Player p) {
        this.p = p;
        this.title = "";
        this.content = null;
        this.sb = null;
        this.obj = null;
        this.updateContent = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Lines are ranked top to bottom by score, e.g. ["A", "BLANK", "B"] maps to 3→A, 2→§9, 1→B.
     */
    public void setContent(ArrayList<String> content) {
        HashMap<Integer, String> map = new HashMap<>();
        int blankeds = 9;
        // The first line gets the highest score so lines show in list order
        int i = content.size();
        for (String line : content) {
            if (line.equals("BLANK")) {
                // Scoreboard entries must be unique, so each blank line gets its own colour code
                map.put(i, "§" + blankeds);
                blankeds--;
            }
            else {
                map.put(i, line);
            }
            i--;
        }
        // A rebuild is flagged only when the new lines differ from the last ones set; the first
        // call always flags one.
        if (this.content != null) {
            this.updateContent = !map.equals(this.content);
        }
        else {
            this.updateContent = true;
        }
        this.content = map;
    }

    /**
     * setContent must have run first, since content starts null. A rebuild is made when the lines
     * changed or the title differs from the shown one, and makes a fresh scoreboard instead of
     * editing the old one.
     */
    public void update() {
        if (!this.updateContent && this.obj != null && this.title.equals(this.obj.getDisplayName()))
            return;
        ScoreboardManager manager = Bukkit.getScoreboardManager();
        this.sb = manager.getNewScoreboard();
        this.obj = this.sb.registerNewObjective("TechPluginBoard", "dummy");
        this.obj.setDisplaySlot(DisplaySlot.SIDEBAR);
        this.obj.setDisplayName(this.title);
        this.content.forEach(new BiConsumer<Integer, String>() {
            @Override
            public void accept(Integer rank, String line) {
                Score score = obj.getScore(line);
                score.setScore(rank);
            }
        });
        this.p.setScoreboard(this.sb);
    }
}
