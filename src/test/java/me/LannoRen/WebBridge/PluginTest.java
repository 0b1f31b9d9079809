package me.LannoRen.WebBridge;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.Server;

/**
 * Runs the plugin on the stand-in server in a new folder, as the launcher does.
 */
public abstract class PluginTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	protected Server server;
	protected JavaPlugin plugin;

	/** Loads the plugin without enabling it. */
	protected void load() throws Exception {
		server = new Server(folder.getRoot(), new PrintStream(output, true, "UTF-8"));
		plugin = server.load(new File("target/classes"));
	}

	protected void start() throws Exception {
		load();
		server.enable(plugin);
	}

	protected void restart() throws Exception {
		server.stop();
		output.reset();
		start();
	}

	@After
	public void stop() {
		if (server != null) {
			server.stop();
		}
	}

	/** What the console and the player were sent so far. */
	protected String output() {
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}

	protected void chat(String text) {
		server.console("chat " + text);
	}

	protected File data(String path) {
		return new File(folder.getRoot(), "plugins/WebBridge/" + path);
	}

	protected String read(String path) throws IOException {
		return new String(Files.readAllBytes(data(path).toPath()), StandardCharsets.UTF_8);
	}

	protected void write(String path, String text) throws IOException {
		data(path).getParentFile().mkdirs();
		Files.write(data(path).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** A Config.yml for 127.0.0.1 and a port that was free a moment ago; returns the port. */
	protected int writeConfig() throws IOException {
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		write("Config.yml", "host: 127.0.0.1\nport: '" + port + "'\n");
		return port;
	}
}
