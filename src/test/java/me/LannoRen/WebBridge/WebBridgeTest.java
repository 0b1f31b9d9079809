/*
 * Starts and stops the WebBridge plugin and checks what a user sees: files in its data folder,
 * console and player output, boot flags on WebBridge.tc, web server answers and events caught by
 * Events. load or start must come first, as plugin and server are null before that. Commands are
 * typed as the player's chat.
 */
package me.LannoRen.WebBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import me.LannoRen.wb.PluginUpdateEvent;
import me.LannoRen.wb.common.Bootflag;
import me.LannoRen.wb.config.ConfigReloadEvent;
import me.LannoRen.wb.files.FileUtil;

public class WebBridgeTest extends PluginTest {

	/**
	 * Records update events as "old -> new" and reloads as "reload" in firing order, so a test
	 * compares the list's text, e.g. "[None -> 1.0]".
	 */
	public static class Events implements Listener {
		List<String> seen = new ArrayList<>();

		@EventHandler
		public void on(PluginUpdateEvent e) {
			seen.add(e.getPreviousVersion() + " -> " + e.getNewVersion());
		}

		@EventHandler
		public void on(ConfigReloadEvent e) {
			seen.add("reload");
		}
	}

	/**
	 * Needs the plugin loaded; calling it between load and enable also catches events fired while
	 * enabling, as the first test does.
	 */
	private Events listen() {
		Events events = new Events();
		Bukkit.getPluginManager().registerEvents(events, plugin);
		return events;
	}

	/**
	 * Returns the body for status 200, else the status as text, e.g. "404"; \A matches only at the
	 * input start, so next reads the whole body.
	 */
	private static String fetch(int port, String path) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
		if (connection.getResponseCode() != 200) {
			return String.valueOf(connection.getResponseCode());
		}
		try (Scanner body = new Scanner(connection.getInputStream(), "UTF-8")) {
			return body.useDelimiter("\\A").next();
		}
	}

	@Test
	public void firstStartMakesTheDataFolderAndStoresTheVersion() throws Exception {
		load();
		Events events = listen();
		server.enable(plugin);
		for (String path : new String[] { "Config.yml", "StyleFile.yml", "Commands.yml", "System/Versions.cfg", "web" }) {
			assertTrue(path, data(path).exists());
		}
		assertTrue(output().contains("Version: 1.0"));
		assertTrue(WebBridge.tc.getBootFlags().contains(Bootflag.FIRST_START));
		assertTrue(WebBridge.tc.getBootFlags().contains(Bootflag.FREE));
		assertFalse(WebBridge.tc.getBootFlags().contains(Bootflag.DEMO));
		// With no stored version, the first start is reported as an update from None.
		assertEquals("[None -> 1.0]", events.seen.toString());
		assertTrue(read("System/Versions.cfg").contains("current: '1.0'"));
	}

	@Test
	public void laterStartAddsNewKeysAndReadsTheDemoFlag() throws Exception {
		start();
		// With only a prefix left in StyleFile.yml and an empty demo.dat added, the next start
		// keeps that prefix, writes missing keys such as noPermission back and sets DEMO.
		write("StyleFile.yml", "prefix: '&7Mine'\n");
		write("System/demo.dat", "");
		restart();
		assertFalse(WebBridge.tc.getBootFlags().contains(Bootflag.FIRST_START));
		assertTrue(WebBridge.tc.getBootFlags().contains(Bootflag.DEMO));
		assertTrue(output().contains("New Fields are added to StyleFile.yml"));
		assertTrue(read("StyleFile.yml").contains("prefix: '&7Mine'"));
		assertTrue(read("StyleFile.yml").contains("noPermission"));
	}

	@Test
	public void firstStartDownloadsTheDefaultPage() throws Exception {
		// The handler serves the page only for paths ending in /webbridge/index.html; everything
		// else gets 404 with an empty body.
		HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		site.createContext("/", exchange -> {
			byte[] page = exchange.getRequestURI().toString().endsWith("/webbridge/index.html") ? "<h1>Bridge</h1>".getBytes(StandardCharsets.UTF_8) : new byte[0];
			exchange.sendResponseHeaders(page.length > 0 ? 200 : 404, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		site.start();
		// The local server stands in for the page's host, as a proxy.
		System.setProperty("http.proxyPort", String.valueOf(site.getAddress().getPort()));
		try {
			start();
			assertEquals("<h1>Bridge</h1>", read("web/index.html"));
			try {
				// A 404 makes openStream throw, the IOException passes out of downloadFile and no
				// file is created.
				FileUtil.downloadFile(data("web"), "gone.html", "http://127.0.0.1:" + site.getAddress().getPort() + "/gone.html", WebBridge.tc);
				throw new AssertionError("a 404 must throw");
			} catch (IOException expected) {
				assertFalse(data("web/gone.html").exists());
			}
		} finally {
			// Reset in finally, so a failed assertion leaves neither the property nor a running
			// server behind for later tests in the same JVM.
			System.setProperty("http.proxyPort", "9");
			site.stop(0);
		}
	}

	@Test
	public void unreachablePageIsLoggedAndEnablingGoesOn() throws Exception {
		start();
		assertFalse(data("web/index.html").exists());
		assertTrue(output().contains("Your Website is available at"));
	}

	@Test
	public void servesTheWebFolderAndFreesThePortOnStop() throws Exception {
		int port = writeConfig();
		start();
		// Written after start, so the server must read the web folder when the request comes.
		write("web/page.html", "hello web");
		assertEquals("hello web", fetch(port, "/page.html"));
		assertEquals("404", fetch(port, "/missing.html"));
		server.stop();
		// Binding the port again works only if stopping closed the plugin's listener; otherwise a
		// BindException fails the test.
		new ServerSocket(port).close();
	}

	@Test
	public void takenPortIsLoggedAndThePluginStaysEnabled() throws Exception {
		int port = writeConfig();
		// The held port makes the plugin's bind fail; .help still working afterwards shows that
		// enabling went on.
		try (ServerSocket taken = new ServerSocket(port)) {
			start();
			assertTrue(output().contains("Cant start webserver. The port " + port + " is blocked or already in use"));
			server.getPlayer().setOp(true);
			chat(".help");
			assertTrue(output().contains("[to Player] [WebBridge] - .rlconfig"));
		}
	}

	@Test
	public void nonNumericPortStopsEnablingWithoutServer() throws Exception {
		write("Config.yml", "host: 127.0.0.1\nport: 'eighty'\n");
		start();
		assertTrue(output().contains("java.lang.NumberFormatException"));
		assertNull(WebBridge.i.server);
	}

	@Test
	public void helpAndItsAliasListTheCommands() throws Exception {
		start();
		// Without op the permission message comes; as op the .? alias lists the commands, and
		// neither line is broadcast as chat, while "? anyone" lacks the dot and stays chat.
		chat(".help");
		assertTrue(output().contains("[to Player] [WebBridge] You do not have permission to do that."));
		server.getPlayer().setOp(true);
		chat(".?");
		assertTrue(output().contains("[to Player] [WebBridge] - .help\n"));
		assertTrue(output().contains("[to Player] [WebBridge] - .rlconfig\n"));
		assertFalse(output().contains("<Player>"));
		chat("? anyone");
		assertTrue(output().contains("<Player> ? anyone"));
	}

	@Test
	public void reloadConfigReloadsFilesAndFiresItsEvent() throws Exception {
		start();
		Events events = listen();
		server.getPlayer().setOp(true);
		// The reply's [Bridge2] prefix shows the files are read again before the confirmation is
		// sent.
		write("StyleFile.yml", read("StyleFile.yml").replace("WebBridge", "Bridge2"));
		chat(".configreload");
		assertTrue(output().contains("[to Player] [Bridge2] Reloaded all configurations"));
		chat(".reloadconfig");
		chat(".rlconfig");
		assertEquals("[reload, reload, reload]", events.seen.toString());
	}

	@Test
	public void commandsYmlEditsHoldOnTheNextStart() throws Exception {
		start();
		// Gives reloadconfig the prefix / and no permission, and sets the first enabled flag to
		// false; after restart /rlconfig works without op and .help is plain chat.
		write("Commands.yml", read("Commands.yml").replace("prefix: .\n  permission: configurations.reload", "prefix: /\n  permission: None")
				.replaceFirst("enabled: true", "enabled: false"));
		restart();
		chat("/rlconfig");
		assertTrue(output().contains("Reloaded all configurations"));
		assertFalse(output().contains("Unknown command"));
		chat(".help");
		assertTrue(output().contains("<Player> .help"));
		chat("/nothing");
		assertTrue(output().contains("Unknown command"));
	}

	@Test
	public void otherVersionInVersionsCfgIsAnUpdate() throws Exception {
		// A stored 0.9 makes this start an update: it is logged, UPDATED is set and the file is
		// rewritten with 1.0.
		write("System/Versions.cfg", "current: '0.9'\n");
		start();
		assertTrue(output().contains("You recently updated the Plugin from Version 0.9 to 1.0"));
		assertTrue(WebBridge.tc.getBootFlags().contains(Bootflag.UPDATED));
		assertTrue(read("System/Versions.cfg").contains("current: '1.0'"));
	}

	@Test
	public void unknownWordsAndPlainTextAreChat() throws Exception {
		start();
		chat(".word");
		chat("hello all");
		assertTrue(output().contains("<Player> .word\n<Player> hello all\n"));
	}
}
