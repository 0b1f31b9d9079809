package me.LannoRen.wb.command;

import me.LannoRen.wb.TechClass;

import org.bukkit.entity.Player;

/**
 * Vereinfachung Baustein eines Commands
 */
public abstract class BaseCommand implements ICommand {

	private CommandData cmddata;

	/**
	 * Defaults are written first and the data is then read back, so values already in Commands.yml
	 * override the ones passed in.
	 */
	public BaseCommand(CommandData data, TechClass tc) {
		tc.getCommandBase().registerDefaultCommandData(data);
		this.cmddata = tc.getCommandBase().getCommandData(data.getCommandname());
	}

	/**
	 * 
	 * @return Die Daten des Commands
	 */
	
	public CommandData getData() {
		return cmddata;
	}

	/**
	 * Gibt den vollstaendigen Command zurueck: <Prefix>+<Command>
	 * @return Der KompletteCommand: <Prefix>+<Command>
	 */
	
	public String getCommandString() {
		// Example: prefix "." and command "help" give ".help".
		return cmddata.getPrefix() + cmddata.getCommand();
	}
	
	/**
	 * Zeigt die Syntax des Commands an
	 * @param p Spieler, der die Syntax erhalten will
	 */

	public void showSyntax(Player p) {
		for (String s : cmddata.getSyntax()) {
			p.sendMessage(TechClass.getPrefix() + "§7" + s);
		}
	}
}
