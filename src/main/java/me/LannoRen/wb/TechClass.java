package me.LannoRen.wb;

import java.io.File;
import java.util.ArrayList;

import me.LannoRen.wb.command.CommandBase;
import me.LannoRen.wb.command.HelpCommand;
import me.LannoRen.wb.common.Bootflag;
import me.LannoRen.wb.config.ReloadConfigCommand;
import me.LannoRen.wb.config.StyleFile;
import me.LannoRen.wb.files.VersionsFile;
import me.LannoRen.wb.gui.GUIManager;
import me.LannoRen.wb.task.TaskManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Ermoeglicht auf viele Methoden durch {@link Module} zuzugreiffen
 *
 */
public class TechClass {

	private JavaPlugin plugin;
	private String pluginName;
	private ArrayList<Bootflag> bootFlags;
	private File pluginDirectory;
	private File systemDirectory;
	/**
	 * Static and shared by all TechClass instances; each constructor replaces it, so the last one
	 * built wins.
	 */
	private static StyleFile styleFile;

	private ArrayList<Module> loadedModules;
	private GUIManager guiManager;
	private CommandBase commandBase;
	private UsefulMethods usefulMethods;

	/**
	 * Order matters here: the data folder exists before System and the style file, and commandBase
	 * is assigned before commands register into it.
	 */
	public TechClass(JavaPlugin plugin, String pluginName, boolean paid) {
		this.plugin = plugin;
		this.pluginName = pluginName;
		this.bootFlags = new ArrayList<Bootflag>();
		this.usefulMethods = new UsefulMethods(this);
		if (paid) {
			bootFlags.add(Bootflag.PAID);
		}
		else {
			bootFlags.add(Bootflag.FREE);
		}
		this.pluginDirectory = getPlugin().getDataFolder();
		// FIRST_START is decided before mkdir; checking afterwards would always find the folder.
		if (!pluginDirectory.exists()) {
			bootFlags.add(Bootflag.FIRST_START);
		}
		pluginDirectory.mkdir();
		this.systemDirectory = new File(pluginDirectory.getAbsolutePath() + "/System");
		systemDirectory.mkdir();
		TechClass.styleFile = new StyleFile(this, "StyleFile.yml");
		// The presence of System/demo.dat alone sets the DEMO flag.
		if (new File(systemDirectory.getAbsolutePath() + "/demo.dat").exists()) {
			bootFlags.add(Bootflag.DEMO);
		}
		this.loadedModules = new ArrayList<Module>();
		if (bootFlags.contains(Bootflag.PAID)) {
			log("Thank you for purchasing " + pluginName + " from PluginWorks");
		}
		log("Version: " + getVersion());
		VersionsFile vf = new VersionsFile(systemDirectory.getAbsolutePath(), this);
		if (vf.gotUpdate()) {
			bootFlags.add(Bootflag.UPDATED);
		}
		new TaskManager(this);
		this.guiManager = new GUIManager(this);
		this.commandBase = new CommandBase(this);
		// BaseCommand's constructor looks up getCommandBase, so these must come after commandBase
		// is assigned.
		this.commandBase.register(new HelpCommand(this));
		this.commandBase.register(new ReloadConfigCommand(this));
		if (bootFlags.contains(Bootflag.DEBUG)) {
			log("§cDEBUG MODE ACTIVATED! ");
		}
	}

	/**
	 * Gibt eine Nachricht mit dem Prefix des Plugins in der Konsole aus
	 * @param msg Die Nachricht, die in der Konsole angezeigt werden soll
	 */
	
	public void log(String msg) {
		Bukkit.getConsoleSender().sendMessage("§b[§7" + pluginName + "§b] §r" + msg);
	}
	
	/**
	 * Registriert das Modul
	 * @param m Modul, das registriert werden soll
	 */

	public void registerModule(Module m) {
		loadedModules.add(m);
	}

	/**
	 * 
	 * @return Die Referenz an die Hauptklasse des Plugins
	 */
	
	public JavaPlugin getPlugin() {
		return plugin;
	}
	
	/**
	 * 
	 * @return Eine Referenz an den {@link GUIManager}.
	 */

	public GUIManager getGUIManager() {
		return guiManager;
	}

	/**
	 * 
	 * @return Den Prefix, der vor Chat Nachrichten auftaucht
	 */
	
	public static String getPrefix() {
		// Needs a TechClass to have been constructed first, because styleFile is only set there.
		return styleFile.getPrefix() + " §r";
	}

	/**
	 * 
	 * @return Gibt ein Verzeichnis-Objekt auf den Plugin Ordner
	 */
	
	public File getPluginDirectory() {
		return pluginDirectory;
	}
	
	/**
	 * 
	 * @return Gibt ein Verzeichnis-Objekt auf den System Ordner
	 */

	public File getSystemDirectory() {
		return systemDirectory;
	}

	/**
	 * 
	 * @return Eine Referenz an die Commandbase
	 */
	
	public CommandBase getCommandBase() {
		return commandBase;
	}
	
	/**
	 * 
	 * @return Gibt die Version des aktuellen Plugins aus
	 */

	public String getVersion() {
		return plugin.getDescription().getVersion();
	}

	/**
	 * 
	 * @return Gibt ein Objekt von {@link UsefulMethods} zurueck
	 */
	
	public UsefulMethods getUsefulMethods() {
		return usefulMethods;
	}
	
	/**
	 * 
	 * @return Gibt eine Referenz an das Styledesign des Plugins zurueck
	 */
	
	public static StyleFile getStyleFile() {
		return styleFile;
	}

	/**
	 * 
	 * @return Die Flags
	 */
	
	public ArrayList<Bootflag> getBootFlags() {
		// Returns the live list, so changes by callers affect later flag checks.
		return bootFlags;
	}
	
	/**
	 * 
	 * @return Gibt den Namen des Plugins zurueck
	 */

	public String getPluginName() {
		return pluginName;
	}

}
