/*
 * A chat command that sends the player the full command string of each registered command.
 */
package me.LannoRen.wb.command;

import me.LannoRen.wb.TechClass;

import org.bukkit.entity.Player;

public class HelpCommand extends BaseCommand{

	private TechClass tc;
	
	public HelpCommand(TechClass tc) {
		super(CommandData.create("help", ".","help","youtubebridge.cmd.help",true, new String[]{".help"}, new String[]{"?"}),tc);
		this.tc = tc;
	}

	public void execute(Player p, String[] args) {
		for(BaseCommand cmds : tc.getCommandBase().getCommands()){
			// Only "/help" is skipped; with the default "." prefix this command lists itself as
			// ".help".
			if(cmds.getCommandString().equals("/help")) continue;
			p.sendMessage(TechClass.getPrefix()+"§7- §e"+cmds.getCommandString());
		}
	}

}
