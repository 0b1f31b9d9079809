/*
 * Holder for one command's settings with getters only: internal key (commandname), prefix, command
 * word, permission node, enabled flag, syntax lines and aliases. CommandBase builds one from
 * Commands.yml and BaseCommand keeps it. The arrays are stored and returned as given, not copied.
 */
package me.LannoRen.ytb_hehItsMehTech.command;

public class CommandData {

	private String commandname;
	private String prefix;
	private String command;
	private String permission;
	private boolean enabled;
	private String[] syntax;
	private String[] aliases;

	public CommandData(String commandname, String prefix, String command, String permission, boolean enabled, String[] syntax, String[] aliases) {
		this.commandname = commandname;
		this.prefix = prefix;
		this.command = command;
		this.permission = permission;
		this.enabled = enabled;
		this.syntax = syntax;
		this.aliases = aliases;
	}

	public static CommandData create(String commandname, String prefix, String command, String permission, boolean enabled, String[] syntax, String[] aliases) {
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
