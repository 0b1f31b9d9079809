/*
 * Loads a YAML file and copies its entries into the annotated fields of the concrete subclass by
 * reflection. Construction gets a File for the resource from tc's helper and loads it. It can then
 * merge in keys that are missing compared with the bundled resource, and finally fills the
 * @SmartValue fields. Values can also be read by path through get, which keeps its own per-path
 * cache, and sections can be read through getSection.
 */
package me.LannoRen.ytb_hehItsMehTech.config.smart;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import me.LannoRen.ytb_hehItsMehTech.TechClass;

import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * This is a advanced class to load a config file easily using annotations
 */
public class SmartConfig {
    private TechClass tc;
    private String resource;

    private File file;
    private FileConfiguration cfg;

    private HashMap<String, Object> cache;

    public SmartConfig(TechClass tc, String resource, boolean sync) {
        this.tc = tc;
        this.resource = resource;

        this.file = tc.getUsefulMethods().exportFile(resource, false);
        this.cfg = YamlConfiguration.loadConfiguration(file);
        if (sync)
            updateConfig();
        loadValues();
        // Created after loadValues, which doesn't use it; get depends on it.
        cache = new HashMap<>();
    }

    /**
     * Applies the values again from the cfg already in memory; it doesn't re-read the file or
     * clear the get cache.
     */
    public void reloadAnnotationConfig() {
        loadValues();
    }


    private void loadValues() {
        // getClass gives the runtime subclass, and getDeclaredFields returns only the fields
        // declared in that class, not inherited ones. @SmartValue fields therefore have to be
        // declared there.
        Class<?> clazz = getClass();
        for (Field field : clazz.getDeclaredFields()) {
            try {
                SmartValue annotation = field.getAnnotation(SmartValue.class);
                if (annotation != null) {
                    field.setAccessible(true);
                    // A missing path leaves the field unchanged unless defaultsTo is non-empty.
                    // That default is a String, so it only fits fields that accept a String.
                    if (cfg.contains(annotation.path())) {
                        Object value = cfg.get(annotation.path());
                        // A blank colorChar turns translation off. Otherwise a string, and every
                        // string inside a list, is translated; with '&', "&aHi" becomes green
                        // "Hi".
                        if (annotation.colorChar() != ' ') {
                            if (value instanceof String) {
                                value = ChatColor.translateAlternateColorCodes(annotation.colorChar(), (String) value);
                            }
                            if (value instanceof List) {
                                ListIterator iterator = ((List) value).listIterator();
                                while (iterator.hasNext()) {
                                    Object next = iterator.next();
                                    if (next instanceof String) {
                                        iterator.set(ChatColor.translateAlternateColorCodes(annotation.colorChar(), (String) next));
                                    }
                                }
                            }
                        }
                        // field.set throws if the value's type doesn't fit the field. The catch
                        // wraps that error with the field name and class.
                        field.set(this, value);
                    } else if (!annotation.defaultsTo().isEmpty()) {
                        field.set(this, annotation.defaultsTo());
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException("Failed to set config value for field '"
                        + field.getName() + "' in " + clazz, e);
            }
        }
    }

    private void updateConfig() {
        try {
            InputStream is = tc.getPlugin().getResource(resource);
            FileConfiguration newConfig = YamlConfiguration.loadConfiguration(is);
            boolean changesMade = false;
            // getKeys(true) walks every nested key, so both missing sections and missing leaves
            // are copied from the bundled resource. Keys already in the file keep their values.
            for (String key : newConfig.getKeys(true)) {
                if (!cfg.contains(key)) {
                    cfg.set(key, newConfig.get(key));
                    changesMade = true;
                }
            }
            // The file is rewritten only when something was added. Errors are printed and
            // construction continues.
            if (changesMade) {
                cfg.save(file);
                tc.log("§cNew Fields are added to " + resource + ", the comments got removed.");
                tc.log("§aIf you wish to get the comments back, simply delete the file and restart.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private FileConfiguration getConfig() {
        return cfg;
    }

    private File getFile() {
        return file;
    }

    public Object get(String path, boolean cached) {
        // With cached true, a stored entry is returned, even a stored null. Otherwise, or when
        // there is no entry, cfg is read and the result replaces the entry.
        if (cached) {
            if (cache.containsKey(path)) {
                return cache.get(path);
            }
        }

        Object obj = cfg.get(path);
        cache.put(path, obj);
        return obj;
    }

    public ConfigurationSection getSection(String path) {
        return cfg.getConfigurationSection(path);
    }
}
