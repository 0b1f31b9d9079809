/*
 * Module that keeps command settings in Commands.yml and dispatches player input to registered
 * BaseCommands. Commands first write their default data, then read back the merged entry, and
 * register adds them to the dispatch list. One listener matches slash commands during command
 * preprocessing, the other matches prefixed commands typed into chat. A match cancels the event,
 * and launchCommand checks the permission before calling execute.
 */
package me.LannoRen.ytb_hehItsMehTech.command;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import me.LannoRen.ytb_hehItsMehTech.Chat;
import me.LannoRen.ytb_hehItsMehTech.Module;
import me.LannoRen.ytb_hehItsMehTech.TechClass;
import me.LannoRen.ytb_hehItsMehTech.files.GlobalConfig;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandBase extends Module {

	private File file;
	private FileConfiguration cfg;

	private ArrayList<BaseCommand> commands;

	public CommandBase(TechClass tclass) {
		super("Command Base", tclass);
	}

	@Override
	public void Enable() {
		// Runs inside the superclass constructor, so file, cfg and commands are assigned here
		// rather than in this constructor.
		this.file = new File(getTechClass().getPluginDirectory().getAbsolutePath() + "/Commands.yml");
		try {
			this.file.createNewFile();
		} catch(IOException e) {
			e.printStackTrace();
		}
		this.cfg = YamlConfiguration.loadConfiguration(file);
		// With copyDefaults on, defaults added later are written into the file on save, while
		// values already in the file take precedence.
		cfg.options().copyDefaults(true);

		this.commands = new ArrayList<>();
	}

	public void registerDefaultCommandData(CommandData data) {
		// Each command's keys sit under its commandname, e.g. help.command, help.prefix and
		// help.aliases.
		cfg.addDefault(data.getCommandname() + ".command", data.getCommand());
		cfg.addDefault(data.getCommandname() + ".prefix", data.getPrefix());
		cfg.addDefault(data.getCommandname() + ".permission", data.getPermission());
		cfg.addDefault(data.getCommandname() + ".enabled", data.isEnabled());
		cfg.addDefault(data.getCommandname() + ".syntax", data.getSyntax());
		cfg.addDefault(data.getCommandname() + ".aliases", data.getAliases());
		// Saving on every registration writes newly added defaults to disk; a failure is only
		// printed.
		try {
			cfg.save(file);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	public CommandData getCommandData(String commandname) {
		ArrayList<String> syntax = new ArrayList<>();
		for(String s : cfg.getStringList(commandname + ".syntax")) {
			syntax.add(Chat.convertColor(s));
		}
		// Syntax lines get colour codes converted, aliases are returned as stored. Keys with no
		// stored value or default read as null or false, which is why registerDefaultCommandData
		// must run first.
		return new CommandData(commandname, cfg.getString(commandname + ".prefix"), cfg.getString(commandname + ".command"), cfg.getString(commandname + ".permission"), cfg.getBoolean(commandname + ".enabled"), syntax.toArray(new String[syntax.size()]), cfg.getStringList(commandname + ".aliases").toArray(new String[cfg.getStringList(commandname + ".aliases").size()]));
	}

	@EventHandler
	public void cmd(PlayerCommandPreprocessEvent e) {
		// Only enabled commands whose prefix is exactly "/" are considered. The first token,
		// lowercased with every slash removed ("/Help x" gives "help"), must equal the command
		// ignoring case, or equal an alias exactly. If several match, the last registered wins.
		String[] args = e.getMessage().split(" ");
		String cmd = args[0].replace("/", "").toLowerCase();
		BaseCommand search = null;
		for(BaseCommand all : this.commands) {
			if(all.getData().isEnabled()) {
				if(all.getData().getPrefix().equalsIgnoreCase("/")) {
					if(all.getData().getCommand().equalsIgnoreCase(cmd) || Arrays.asList(all.getData().getAliases()).contains(cmd)) {
						search = all;
					}
				}
			}
		}
		if(search == null)
			return;
		// Cancelling keeps the server from also processing the slash command.
		e.setCancelled(true);

		this.launchCommand(search, e.getPlayer(), args);
	}

	@EventHandler
	public void cmdChat(PlayerChatEvent e) {
		String[] args = e.getMessage().split(" ");
		BaseCommand search = null;
		for(BaseCommand all : this.commands) {
			// Matches prefix plus command ignoring case, or the prefix followed by an exact alias;
			// with prefix "." the token ".?" matches alias "?". && binds tighter than ||, so the
			// startsWith check guards only the alias branch.
			if(all.getCommandString().equalsIgnoreCase(args[0]) || args[0].startsWith(all.getData().getPrefix()) && Arrays.asList(all.getData().getAliases()).contains(args[0].substring(all.getData().getPrefix().length())))
				if(all.getData().isEnabled())
					search = all;
		}
		if(search == null)
			return;
		e.setCancelled(true);

		this.launchCommand(search, e.getPlayer(), args);
	}

	public void launchCommand(BaseCommand cmd, Player p, String[] args) {
		// A permission of "None", in any case, skips the check.
		if(!cmd.getData().getPermission().equalsIgnoreCase("None")) {
			if(!p.hasPermission(cmd.getData().getPermission())) {
				p.sendMessage(TechClass.getPrefix() + GlobalConfig.cmd_nopermission.get(true));
				return;
			}
		}
		cmd.execute(p, args);
	}

	public void register(BaseCommand bc) {
		commands.add(bc);
	}

	public ArrayList<BaseCommand> getCommands() {
		return commands;
	}

}
