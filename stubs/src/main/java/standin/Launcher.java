// Stand-in for a Bukkit server, written from the calls of this project; not the real server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Does a server's part for the plugin jars it is given: loads and enables them in the working folder,
 * ticks 20 times a second and reads console lines (see Server.console).
 */
public class Launcher {

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		List<JavaPlugin> plugins = new ArrayList<>();
		for (String jar : args) {
			plugins.add(server.load(new File(jar)));
		}
		for (JavaPlugin plugin : plugins) {
			server.enable(plugin);
		}
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				String line;
				while ((line = in.readLine()) != null) {
					lines.add(line.trim());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		reader.setDaemon(true);
		reader.start();
		while (true) {
			long start = System.currentTimeMillis();
			String line;
			while ((line = lines.poll()) != null) {
				if (!server.console(line)) {
					return;
				}
			}
			server.tick();
			Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - start)));
		}
	}
}
