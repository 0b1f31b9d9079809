/*
 * Creates or loads Commands.yml in the given folder. values() returns null, so the base class
 * registers no defaults for this file.
 */
package me.LannoRen.ytb_hehItsMehTech.files;

import me.LannoRen.ytb_hehItsMehTech.TechClass;
import me.LannoRen.ytb_hehItsMehTech.config.ConfigValue;
import me.LannoRen.ytb_hehItsMehTech.config.Configuration;

public class CommandConfig extends Configuration {
    public CommandConfig(String path, TechClass tc) {
        super(path, "Commands.yml", tc);
    }

    @Override
    public ConfigValue[] values() {
        return null;
    }
}
