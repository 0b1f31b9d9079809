/*
 * Central framework object built from the plugin's JavaPlugin and Settings. Its constructor
 * performs startup in order: logs the version, creates the data folder and its System subfolder,
 * reads the demo flag, then builds the versions file, global config, task manager, GUI manager and
 * command base, and registers the help command. Each Module built this way adds itself to the
 * loaded list. Other code reaches the shared pieces (plugin, directories, command base, prefix)
 * through its getters.
 */
package me.LannoRen.ytb_hehItsMehTech;

import java.io.File;
import java.util.ArrayList;

import me.LannoRen.ytb_hehItsMehTech.command.CommandBase;
import me.LannoRen.ytb_hehItsMehTech.command.HelpCommand;
import me.LannoRen.ytb_hehItsMehTech.files.GlobalConfig;
import me.LannoRen.ytb_hehItsMehTech.files.VersionsFile;
import me.LannoRen.ytb_hehItsMehTech.gui.GUIManager;
import me.LannoRen.ytb_hehItsMehTech.task.TaskManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TechClass {

	//Framework
	private Settings settings;
	private JavaPlugin plugin;

	//Directories
	private File plugindir;
	private File systemdir;

	//Modules
	private ArrayList<Module> loaded;
	private static GlobalConfig gc;
	private GUIManager guimanager;
	private CommandBase cb;

	//Status
	private boolean pirated;
	private boolean demo;

	private UsefulMethods usefulMethods;

	public TechClass(Settings settings, JavaPlugin plugin) {
		this.settings = settings;
		this.plugin = plugin;
		this.pirated = false;
		// loaded must exist before any Module is constructed, because each Module's constructor
		// calls registerModule.
		this.loaded = new ArrayList<>();
		log("Version: " + this.getVersion());
		log("Thank you for purchasing " + settings.getPluginName() + " from PluginSmith");

		// mkdir creates only the last directory and does nothing if it already exists, so the data
		// folder must be made before System inside it.
		this.plugindir = this.getPlugin().getDataFolder();
		this.plugindir.mkdir();
		this.systemdir = new File(plugindir.getAbsolutePath() + "/System");
		this.systemdir.mkdir();

		// Demo mode is on only when demo.dat is present in the System directory at startup; the
		// flag is not assigned anywhere else.
		this.demo = new File(systemdir + "/demo.dat").exists();

		new VersionsFile(systemdir.getAbsolutePath(), this);
		// Kept in a static field; the modules built after it read GlobalConfig's static values,
		// such as reduceoutput in their startup log.
		TechClass.gc = new GlobalConfig(this.plugindir.getAbsolutePath(), this);
		new TaskManager(this); // Task Manager

		this.guimanager = new GUIManager(this);

		// The command base must exist before HelpCommand, whose constructor registers its defaults
		// through getCommandBase().
		this.cb = new CommandBase(this);

		//CMDS
		this.cb.register(new HelpCommand(this));

		if(isDemo())
			log("Demo Mode detected!");

		this.usefulMethods = new UsefulMethods(this);
	}

	public Settings getSettings() {
		return settings;
	}

	public void log(String msg) {
		// Prefixes every console line with the plugin name in section-sign colour codes.
		Bukkit.getConsoleSender().sendMessage("§b[§7" + settings.getPluginName() + "§b] §r" + msg);
	}

	public void registerModule(Module m) {
		this.loaded.add(m);
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	public GUIManager getGUIManager() {
		return guimanager;
	}

	public boolean isPirated() {
		return pirated;
	}

	/**
	 * Static: reads the configured prefix from GlobalConfig and appends a space, so callers can
	 * concatenate a message directly.
	 */
	public static String getPrefix() {
		return GlobalConfig.prefix.get(true) + " ";
	}

	public File getPluginDirectory() {
		return plugindir;
	}

	public File getSystemDirectory() {
		return systemdir;
	}

	public CommandBase getCommandBase() {
		return cb;
	}

	/**
	 * Stores the flag and sends each online operator one of two pairs of messages depending on the
	 * new value; nothing else is changed here.
	 */
	public void setPirated(boolean b) {
		this.pirated = b;
		for(Player ops : Bukkit.getOnlinePlayers()) {
			if(ops.isOp()) {
				if(b) {
					ops.sendMessage(getPrefix() + "§7Error occurred. This Server is banned from using §e" + settings.getPluginName());
					ops.sendMessage(getPrefix() + "§7Consider buying §e" + settings.getPluginName() + " §7legally to get unbanned.");
				} else {
					ops.sendMessage(getPrefix() + "§7The IP Ban from the official §e" + settings.getPluginName() + " Servers§7 got revoked.");
					ops.sendMessage(getPrefix() + "§7Thank you!");
				}
			}
		}
	}

	public String getVersion() {
		return plugin.getDescription().getVersion();
	}

	public boolean isDemo() {
		return demo;
	}

	public UsefulMethods getUsefulMethods() {
		return usefulMethods;
	}

}
