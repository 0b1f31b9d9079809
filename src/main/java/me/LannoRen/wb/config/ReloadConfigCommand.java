/*
 * Command that reloads every SmartConfig created so far, then fires ConfigReloadEvent and confirms
 * to the player.
 */
package me.LannoRen.wb.config;

import me.LannoRen.wb.TechClass;
import me.LannoRen.wb.command.BaseCommand;
import me.LannoRen.wb.command.CommandData;
import me.LannoRen.wb.config.smart.SmartConfig;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ReloadConfigCommand extends BaseCommand {
	
	private TechClass tc;
	
	public ReloadConfigCommand(TechClass tc) {
		super(CommandData.create("reloadconfig", ".", "rlconfig", "configurations.reload", true, new String[]{".rlconfig to reload the configuration"}, new String[] {"reloadconfig", "configreload"}),tc);	
		this.tc = tc;
	}

	@Override
	public void execute(Player p, String[] args) {
		// configs holds each constructed SmartConfig, so subclasses such as StyleFile are reloaded
		// here too.
		for(SmartConfig confs : SmartConfig.configs) {
			confs.reloadConfig();
		}
		// Fired only after all reloads finish, so listeners read the new values.
		Bukkit.getPluginManager().callEvent(new ConfigReloadEvent());
		p.sendMessage(TechClass.getPrefix() + "§7Reloaded all configurations");
	}

}
