/*
 * Holds a GUI's title, slot count and a starting offset that begins at 0; StyleFile builds these
 * from its guis section.
 */
package me.LannoRen.wb.common;

public class GuiSetting {
	
	private String title;
	private int slots;
	private int starting;
	
	public GuiSetting(String title, int slots){
		this.title = title;
		this.slots = slots;
		starting = 0;
	}
	
	public void setStarting(int starting){
		this.starting = starting;
	}
	
	public int getStarting(){
		return starting;
	}
	
	public String getTitle(){
		return title;
	}
	
	public int getSlots(){
		return slots;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

}
