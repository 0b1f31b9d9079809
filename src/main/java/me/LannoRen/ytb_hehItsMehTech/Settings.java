package me.LannoRen.ytb_hehItsMehTech;

/**
 * Supplied by the plugin; TechClass needs the plugin name from it for every log line.
 */
public interface Settings {

	/**
	 * Returns the Plugin Name.
	 * @return Plugin Name
	 */
	public String getPluginName();

	/**
	 * Returns the Default Prefix.
	 * @return Default-Prefix
	 */
	public String getDefaultPrefix();

	/**
	 * Returns the main class.
	 * @return main tech class
	 */
	public TechClass tc();

}
