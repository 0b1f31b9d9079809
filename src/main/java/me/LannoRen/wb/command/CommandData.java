package me.LannoRen.wb.command;

/**
 * Plain holder; the arrays are stored and returned as given.
 */
public class CommandData {

	private String commandname;
	private String prefix;
	private String command;
	/**
	 * The value "None", compared ignoring case, turns the permission check off.
	 */
	private String permission;
	private boolean enabled;
	private String[] syntax;
	private String[] aliases;

	/**
	 * Daten fuer Commands
	 * @param commandname Fuer Config. Hat keine Auswirkung nach aussen
	 * @param prefix Prefix des Commands Beispiel: . , / , !
	 * @param command Der Command an sich
	 * @param permission Der benoetigte Permissionnode
	 * @param enabled Ob der Command aktiv ist
	 * @param syntax Die Args
	 * @param aliases Alternative Commands
	 */
	public CommandData(String commandname, String prefix, String command, String permission, boolean enabled, String[] syntax, String[] aliases) {
		this.commandname = commandname;
		this.prefix = prefix;
		this.command = command;
		this.permission = permission;
		this.enabled = enabled;
		this.syntax = syntax;
		this.aliases = aliases;
	}

	/**
	 * Ermoeglicht, ein Objekt zu machen
	 * @param commandname Fuer Config. Hat keine Auswirkung nach aussen
	 * @param prefix Prefix des Commands Beispiel: . , / , !
	 * @param command Der Command an sich
	 * @param permission Der benoetigte Permissionnode
	 * @param enabled Ob der Command aktiv ist
	 * @param syntax Die Args
	 * @param aliases Alternative Commands
	 * @return Objekt mit den uebergebenen Daten
	 */
	public static CommandData create(String commandname, String prefix, String command, String permission, boolean enabled, String[] syntax, String[] aliases) {
		// Same as calling the constructor directly.
		return new CommandData(commandname, prefix, command, permission, enabled, syntax, aliases);
	}

	public String getCommandname() {
		return commandname;
	}

	public String getPrefix() {
		return prefix;
	}

	public String getCommand() {
		return command;
	}

	public String getPermission() {
		return permission;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String[] getSyntax() {
		return syntax;
	}

	public String[] getAliases() {
		return aliases;
	}

}
