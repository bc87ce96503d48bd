/*
 * Abstract contract for a plugin settings file: subclasses load it and return themselves, expose
 * its Bukkit FileConfiguration, set values and save.
 */
package com.brisavel.easyprefix.files;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class Config {

    /**
     * The path is relative, so it resolves against the process's working directory.
     */
    public static File getPluginFolder() {
        return new File("plugins/EasyPrefix");
    }

    public abstract Config load();

    public abstract FileConfiguration getFileData();

    public abstract void save();

    public abstract void set(String root, Object value);

}
