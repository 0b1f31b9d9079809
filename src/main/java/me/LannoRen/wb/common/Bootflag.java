/*
 * Startup flags; SmartConfig checks DEBUG to log every config lookup.
 */
package me.LannoRen.wb.common;

public enum Bootflag {

	PAID,FREE,FIRST_START,DEBUG,DEMO,UPDATED,PIRATED;
	
}
