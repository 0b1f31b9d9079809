package me.LannoRen.wb.command;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import me.LannoRen.wb.Chat;
import me.LannoRen.wb.Module;
import me.LannoRen.wb.TechClass;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Bildet ein Command System
 */
public class CommandBase extends Module {

	private File file;
	private FileConfiguration cfg;
	private ArrayList<BaseCommand> commands;

	public CommandBase(TechClass tclass) {
		super("Command Base", tclass);
	}
	
	/**
	 * Runs from the Module constructor, before this class's constructor body, so every field is
	 * set up here.
	 */
	public void Enable(){
		file = new File(getTechClass().getPluginDirectory().getAbsolutePath() + "/Commands.yml");
		try {
			// createNewFile does nothing when the file exists, so saved settings are kept.
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		cfg = YamlConfiguration.loadConfiguration(file);
		// With copyDefaults on, save writes registered defaults only for keys the file does not
		// yet have.
		cfg.options().copyDefaults(true);
		commands = new ArrayList<BaseCommand>();
	}

	/**
	 * Fuegt den Command in die Config
	 * @param data Referenz an den Command
	 */
	
	public void registerDefaultCommandData(CommandData data) {
		cfg.addDefault(data.getCommandname() + ".command", data.getCommand());
		cfg.addDefault(data.getCommandname() + ".prefix", data.getPrefix());
		cfg.addDefault(data.getCommandname() + ".permission", data.getPermission());
		cfg.addDefault(data.getCommandname() + ".enabled", data.isEnabled());
		// As lists, since getStringList reads nothing from an array.
		cfg.addDefault(data.getCommandname() + ".syntax", Arrays.asList(data.getSyntax()));
		cfg.addDefault(data.getCommandname() + ".aliases", Arrays.asList(data.getAliases()));
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Holt sich die Daten eines Commands
	 * @param commandname Der Name des Commands
	 * @return Daten des Commands
	 */
	
	public CommandData getCommandData(String commandname) {
		ArrayList<String> syntax = new ArrayList<String>();
		for (String s : cfg.getStringList(commandname + ".syntax")) {
			syntax.add(Chat.convertColor(s));
		}
		// Keys missing from the file give null strings, false and empty arrays.
		return new CommandData(commandname, cfg.getString(commandname + ".prefix"), cfg.getString(commandname + ".command"), cfg.getString(commandname + ".permission"), cfg.getBoolean(commandname + ".enabled"), syntax.toArray(new String[syntax.size()]), cfg.getStringList(commandname + ".aliases").toArray(new String[cfg.getStringList(commandname + ".aliases").size()]));
	}
	
	/**
	 * Lauscht nach Commands
	 * @param e Private
	 */

	@EventHandler
	public void cmd(PlayerCommandPreprocessEvent e) {
		// Only commands whose prefix is "/" are matched here; other prefixes are handled from
		// chat.
		String[] args = e.getMessage().split(" ");
		// Removes every slash and lowercases, so "/Help" matches "help"; aliases must match this
		// lowercased form exactly.
		String cmd = args[0].replace("/", "").toLowerCase();
		BaseCommand search = null;
		for (BaseCommand all : commands) {
			if (all.getData().isEnabled()) {
				if (all.getData().getPrefix().equalsIgnoreCase("/")) {
					// When several commands match, the last one in registration order is used.
					if (all.getData().getCommand().equalsIgnoreCase(cmd) || Arrays.asList(all.getData().getAliases()).contains(cmd)) {
						search = all;
					}
				}
			}
		}
		if (search == null) {
			return;
		}
		// Cancelling keeps the server from handling the text as its own command.
		e.setCancelled(true);
		launchCommand(search, e.getPlayer(), args);
	}

	/**
	 * Lauscht nach Commands vor dem Chat.
	 * @param e Private
	 */
	
	@EventHandler
	public void cmdChat(PlayerChatEvent e) {
		String[] args = e.getMessage().split(" ");
		BaseCommand search = null;
		for (BaseCommand all : commands) {
			// Matches prefix plus command ignoring case, e.g. ".help", while prefix plus alias is
			// compared case-sensitively, e.g. ".?".
			if (all.getCommandString().equalsIgnoreCase(args[0]) || args[0].startsWith(all.getData().getPrefix()) && Arrays.asList(all.getData().getAliases()).contains(args[0].substring(all.getData().getPrefix().length()))) {
				if(all.getData().isEnabled()) {
				 search = all;
				}
			}
		}
		if (search == null) {
			return;
		}
		// Cancelling keeps the command text out of public chat.
		e.setCancelled(true);
		launchCommand(search, e.getPlayer(), args);
	}

	/**
	 * Versucht, den Command auszufuehren. Ueberprueft den Permission des Spielers.
	 * @param cmd Kommando Referenz
	 * @param p Spieler, der den Command ausfuehrt
	 * @param args Argumente
	 */
	
	public void launchCommand(BaseCommand cmd, Player p, String[] args) {

		// A permission of "None", in any case, means no permission check.
		if (!cmd.getData().getPermission().equalsIgnoreCase("None")) {
			if (!p.hasPermission(cmd.getData().getPermission())) {
				p.sendMessage(TechClass.getPrefix() + TechClass.getStyleFile().getNoPermission());
				return;
			}
		}
		/**
		 * Ausfuehren
		 */
		cmd.execute(p, args);
	}
	
	/**
	 * Registriert einen Command
	 * @param bc BaseCommand, der registriert werden soll
	 */
	
	public void register(BaseCommand bc) {
		commands.add(bc);
	}
	
	/**
	 * 
	 * @return Eine Liste mit allen Commands, die registriert sind
	 */

	public ArrayList<BaseCommand> getCommands() {
		return commands;
	}

}
