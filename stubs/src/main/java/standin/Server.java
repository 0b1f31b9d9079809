// Stand-in for a Bukkit server, written from the calls of this project; not the real server.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A server in a folder: plugins keep their data in plugins/NAME below it, and one player, "Player",
 * has joined. What the console is sent is printed without colour codes.
 */
public class Server {

	private final File root;
	private final PrintStream out;
	private final SimplePluginManager pluginManager = new SimplePluginManager();
	private final SimpleScheduler scheduler = new SimpleScheduler();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final SimplePlayer player;
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public void sendMessage(String message) {
			log(message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public Server(File root, PrintStream out) {
		this.root = root;
		this.out = out;
		new File(root, "plugins").mkdirs();
		this.player = new SimplePlayer("Player", this);
		Bukkit.setServer(this);
	}

	public void log(String message) {
		out.println(ChatColor.stripColor(message));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public SimpleScheduler getScheduler() {
		return scheduler;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public SimplePlayer getPlayer() {
		return player;
	}

	/**
	 * Reads plugin.yml from the jar (or classes folder) and builds its main class.
	 */
	public JavaPlugin load(File file) throws IOException, ReflectiveOperationException {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		URL yml = loader.findResource("plugin.yml");
		if (yml == null) {
			throw new IOException(file + " holds no plugin.yml");
		}
		PluginDescriptionFile description;
		try (InputStream stream = yml.openStream()) {
			description = new PluginDescriptionFile(stream);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(root, "plugins/" + description.getName()), loader);
		plugins.add(plugin);
		return plugin;
	}

	/**
	 * A plugin whose onEnable throws is reported, and the server goes on.
	 */
	public void enable(JavaPlugin plugin) {
		PluginDescriptionFile description = plugin.getDescription();
		log("Enabling " + description.getName() + " v" + description.getVersion());
		try {
			plugin.onEnable();
		} catch (Throwable e) {
			log("Error occurred while enabling " + description.getName() + " v" + description.getVersion());
			e.printStackTrace(out);
		}
	}

	/**
	 * The player types text: a line starting with / is a command, any other is chat and is broadcast
	 * unless a handler cancels it.
	 */
	public void chat(Player player, String text) {
		if (text.startsWith("/")) {
			PlayerCommandPreprocessEvent command = new PlayerCommandPreprocessEvent(player, text);
			pluginManager.callEvent(command);
			if (!command.isCancelled()) {
				player.sendMessage("Unknown command. Type \"/help\" for help.");
			}
			return;
		}
		AsyncPlayerChatEvent async = new AsyncPlayerChatEvent(player, text);
		pluginManager.callEvent(async);
		PlayerChatEvent chat = new PlayerChatEvent(player, async.getMessage());
		chat.setCancelled(async.isCancelled());
		pluginManager.callEvent(chat);
		if (!chat.isCancelled()) {
			log("<" + player.getName() + "> " + chat.getMessage());
		}
	}

	/**
	 * One console line: "chat TEXT", "op", "deop" or "stop". False once the server has stopped.
	 */
	public boolean console(String line) {
		if (line.startsWith("chat ")) {
			chat(player, line.substring(5));
		} else if (line.equals("op") || line.equals("deop")) {
			player.setOp(line.equals("op"));
			log(line.equals("op") ? "Made Player a server operator" : "Made Player no longer a server operator");
		} else if (line.equals("stop")) {
			stop();
			return false;
		} else {
			log("Unknown command. Type chat TEXT, op, deop or stop");
		}
		return true;
	}

	public void tick() {
		scheduler.tick();
	}

	/**
	 * Disables every plugin and drops its listeners.
	 */
	public void stop() {
		for (JavaPlugin plugin : plugins) {
			log("Disabling " + plugin.getDescription().getName());
			try {
				plugin.onDisable();
			} catch (Throwable e) {
				log("Error occurred while disabling " + plugin.getDescription().getName());
				e.printStackTrace(out);
			}
			HandlerList.unregisterAll(plugin);
		}
		plugins.clear();
	}
}
