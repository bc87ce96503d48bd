/*
 * Keeps config.yml in the plug-in folder: initConfig copies the packaged default there when the
 * file is missing and then loads it, load reads the file into the static cfg, set changes that
 * tree in memory, and save writes the tree back. cfg stays null until initConfig or load has run,
 * so the getters, set and save all need one of them first.
 */
package com.Brisavel.EasyPrefix;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The plug-in's config.yml in getPluginFolder(). Every instance reads and writes the one static
 * cfg.
 */
public class Config extends com.brisavel.easyprefix.files.Config {

    public static FileConfiguration cfg;

    private final File file = new File(getPluginFolder(), "config.yml");

    /**
     * Writes the packaged defaults where the file is missing, then reads the file.
     */
    public void initConfig() {
        if (!file.exists()) {
            try (InputStream defaults = Config.class.getResourceAsStream("/config.yml")) {
                // Files.copy does not create missing parent folders, so the folder is made first.
                getPluginFolder().mkdirs();
                Files.copy(defaults, file.toPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        load();
    }

    @Override
    public Config load() {
        // Replaces the whole tree, so values set but not yet saved are dropped.
        cfg = YamlConfiguration.loadConfiguration(file);
        return this;
    }

    @Override
    public FileConfiguration getFileData() {
        return cfg;
    }

    @Override
    public void save() {
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void set(String root, Object value) {
        cfg.set(root, value);
    }

    public String getString(String path) {
        return cfg.getString(path);
    }
}
