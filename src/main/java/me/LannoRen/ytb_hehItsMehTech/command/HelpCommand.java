/*
 * Help command with default prefix ".", alias "?" and permission youtubebridge.cmd.help. It lists
 * the prefix and word of each registered command, skipping any whose string equals "/help".
 */
package me.LannoRen.ytb_hehItsMehTech.command;

import me.LannoRen.ytb_hehItsMehTech.TechClass;

import org.bukkit.entity.Player;

public class HelpCommand extends BaseCommand {

	private TechClass tc;

	public HelpCommand(TechClass tc) {
		super(CommandData.create("help", ".", "help", "youtubebridge.cmd.help", true, new String[] {".help"}, new String[] {"?"}), tc);
		this.tc = tc;
	}

	@Override
	public void execute(Player p, String[] args) {
		for(BaseCommand cmds : tc.getCommandBase().getCommands()) {
			if(!cmds.getCommandString().equals("/help"))
				p.sendMessage(TechClass.getPrefix() + "§7- §e" + cmds.getCommandString());
		}
	}

}
