package me.LannoRen.wb;

import org.bukkit.ChatColor;

/**
 * Hilfsmethoden fuer Chat Nachrichten
 */
public class Chat {

	/**
	 * Wandelt & Farbcodes in § Farbcodes um, e.g. "&aHi" gives "§aHi".
	 */
	public static String convertColor(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}

	public static String removeLastChar(String msg) {
		return msg.substring(0, msg.length() - 1);
	}
}
