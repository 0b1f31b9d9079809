// Stand-in for the Bukkit API, written from the calls of this project; a real server provides the real one.
package org.bukkit.command;

public interface CommandSender {

	String getName();

	void sendMessage(String message);

	boolean hasPermission(String name);
}
