/*
 * Serves the plugin's web folder over a static file web server. On enable it sets up TechClass,
 * loads Config, fetches a default index.html into a freshly made folder, then builds the server
 * from Config.host and Config.port and starts it. On disable it stops the server.
 */
package me.LannoRen.WebBridge;

import fi.iki.elonen.SimpleWebServer;

import java.io.File;
import java.io.IOException;

import me.LannoRen.wb.TechClass;
import me.LannoRen.wb.files.FileUtil;

import org.bukkit.plugin.java.JavaPlugin;

public class WebBridge extends JavaPlugin{
	
	public static WebBridge i;

	public static TechClass tc;
	public File web;
	public SimpleWebServer server;
	
	public void onEnable(){
		i = this;
		tc = new TechClass(this,"Web Bridge",false);
		new Config(tc,"Config.yml");
		web = new File(tc.getPluginDirectory().getAbsoluteFile()+"/web"); 
		// mkdir returns true only when the folder was just created, so an existing index.html is
		// not downloaded again.
		if(web.mkdir()){
			try {
				FileUtil.downloadFile(web, "index.html", "http://downloads.example/webbridge/index.html", tc);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		// Config must already be loaded here; a port that is not a number makes Integer.valueOf
		// throw.
		server = new SimpleWebServer(Config.host, Integer.valueOf(Config.port), web, true);
		if (!server.isAlive()) {
			try{
				server.start();
			}
			catch(IOException ioe){
				tc.log("§cCant start webserver. The port "+Config.port+" is blocked or already in use");
			}
		}		
		tc.log("§aIf you like this plugin, consider donating to §edonate@webbridge.example");
		tc.log("§cIMPORTANT:");
		tc.log("Your Website is available at: http://YOURIP");
	}
	
	public void onDisable(){
		server.stop();
	}
}
