/*
 * Holds General.yml with the prefix, console-output and no-permission message as static
 * ConfigValues bound by the base constructor. After loading, the placeholder prefix "{Prefix}" is
 * replaced with the plugin's default prefix and saved. This only happens while the file still
 * holds the placeholder.
 */
package me.LannoRen.ytb_hehItsMehTech.files;

import me.LannoRen.ytb_hehItsMehTech.TechClass;
import me.LannoRen.ytb_hehItsMehTech.config.ConfigValue;
import me.LannoRen.ytb_hehItsMehTech.config.Configuration;

public class GlobalConfig extends Configuration {

    public TechClass tc;

    // GENERAL
    public static ConfigValue<String> prefix = new ConfigValue<>("general.prefix", "{Prefix}");

    // CONSOLE
    public static ConfigValue<Boolean> reduceoutput = new ConfigValue<>("console.reduceoutput", true);

    // COMMANDS
    public static ConfigValue<String> cmd_nopermission = new ConfigValue<>("command.nopermission", "&cYou dont have permissions to execute this command");
    public GlobalConfig(String path, TechClass tc) {
        super(path, "General.yml", tc);
        this.tc = tc;
        if (prefix.get(false).equals("{Prefix}")) {
            prefix.set(tc.getSettings().getDefaultPrefix(), true);
        }
    }

    @Override
    public ConfigValue[] values() {
        return new ConfigValue[]{prefix, reduceoutput, cmd_nopermission
        };
    }
}
