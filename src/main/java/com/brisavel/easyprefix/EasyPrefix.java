/*
 * On enable it builds the shared Controller, loads config.yml, registers Chat and InvClickListener
 * as listeners and Command as the easyprefix executor, then marks PlaceholderAPI enabled when its
 * class can be found. The static getters read state set here, so they need onEnable to have run
 * first.
 */
package com.Brisavel.EasyPrefix;

import com.Brisavel.EasyPrefix.events.bukkit.InvClickListener;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class, the one the server loads (see plugin.yml).
 */
public class EasyPrefix extends JavaPlugin {

    private static Controller controller;

    @Override
    public void onEnable() {
        controller = new Controller();
        new Config().initConfig();
        getServer().getPluginManager().registerEvents(new Chat(), this);
        getServer().getPluginManager().registerEvents(new InvClickListener(), this);
        getCommand("easyprefix").setExecutor(new Command());
        // PlaceholderAPI is there when its class can be loaded
        PlaceholderAPI.setEnabled(Reflection.getClass("me.clip.placeholderapi", "PlaceholderAPI") != null);
    }

    /**
     * The line put before every message of the plug-in
     */
    public static String getPrefix() {
        return controller.getPrefix();
    }

    public static boolean isGroup(String name) {
        // getGroups rebuilds the map from the config each time, so the answer follows the last
        // load or set.
        return Group.getGroups().containsKey(name);
    }

    public static Controller getController() {
        return controller;
    }
}
