package me.LannoRen.ytb_hehItsMehTech.command;

import org.bukkit.entity.Player;

/**
 * args[0] is the typed command word, including any prefix such as "/" or ".".
 */
public interface ICommand {

	/**
	 * This method gets executed when the command is executed.
	 * Please use this in your Command Classes that extend the BaseCommand.class
	 * 
	 * @param p = Player that executed the command
	 * @param args = Args that the Player used (including the command itself)
	 */
	public void execute(Player p, String[] args);

}
