/*
 * Base for commands whose settings live in Commands.yml: the constructor writes the given data as
 * defaults, then reads the stored entry back, so values edited in the file override the coded
 * ones.
 */
package me.LannoRen.ytb_hehItsMehTech.command;

import me.LannoRen.ytb_hehItsMehTech.TechClass;

import org.bukkit.entity.Player;

public abstract class BaseCommand implements ICommand {

	private CommandData cmddata;

	public BaseCommand(CommandData data, TechClass tc) {
		tc.getCommandBase().registerDefaultCommandData(data);
		this.cmddata = tc.getCommandBase().getCommandData(data.getCommandname());
	}

	public CommandData getData() {
		return cmddata;
	}

	public String getCommandString() {
		return cmddata.getPrefix() + cmddata.getCommand();
	}

	public void showSyntax(Player p) {
		for(String s : cmddata.getSyntax()) {
			p.sendMessage(TechClass.getPrefix() + "§7" + s);
		}
	}

}
