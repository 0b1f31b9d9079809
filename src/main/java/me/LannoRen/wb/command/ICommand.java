/*
 * The single method a command implements to run for a player with arguments.
 */
package me.LannoRen.wb.command;

import org.bukkit.entity.Player;

/**
 * Interface fuer Commands
 */
public interface ICommand {

	public void execute(Player p, String[] args);
}
