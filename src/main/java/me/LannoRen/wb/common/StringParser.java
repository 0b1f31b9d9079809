/*
 * Maps one string to another; CustomItem applies it to each lore line.
 */
package me.LannoRen.wb.common;

public interface StringParser {
	
	public String parse(String s);
	
}
