/*
 * Reads every value from Config.cfg when asked, so a Group holds only its name and follows the
 * last load or set. getGroups turns the keys under config.prefix into Groups, get fetches one
 * value of the group and translates its colour codes, and delete removes the group's whole subtree
 * and writes the file.
 */
package com.Brisavel.EasyPrefix;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

/**
 * A group under config.prefix in the config, with its prefix, suffix and chat colour.
 */
public class Group {

    private final String name;

    public Group(String name) {
        this.name = name;
    }

    /**
     * The groups as the config holds them now, by name, in the config's order
     */
    public static Map<String, Group> getGroups() {
        Map<String, Group> groups = new LinkedHashMap<>();
        ConfigurationSection section = Config.cfg.getConfigurationSection("config.prefix");
        if (section != null) {
            // Shallow keys only, e.g. default, admin and vip, not their prefix or suffix entries.
            for (String name : section.getKeys(false)) {
                groups.put(name, new Group(name));
            }
        }
        return groups;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return get("prefix");
    }

    public String getSuffix() {
        return get("suffix");
    }

    public String getChatColor() {
        return get("chatcolor");
    }

    // The value with its '&' colour codes turned into '§', or "" where it is not set
    private String get(String key) {
        String value = Config.cfg.getString("config.prefix." + name + "." + key);
        // Every '&' is replaced, not only those before a colour code: '&c[A&B]' becomes '§c[A§B]'.
        return value == null ? "" : value.replace("&", "§");
    }

    /**
     * Removes the group from the config and saves it
     */
    public void delete() {
        Config config = new Config();
        config.set("config.prefix." + name, null);
        // save writes the whole shared tree, so unsaved changes made through other Config
        // instances are written too.
        config.save();
    }
}
