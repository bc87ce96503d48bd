/*
 * Holds a Config, a VersionController and the fixed message prefix; EasyPrefix makes one on
 * enable, and its Config reads the same static tree as every other Config.
 */
package com.Brisavel.EasyPrefix;

/**
 * What the plug-in hands to its parts: the message prefix, the config and the version controller.
 */
public class Controller {

    private final Config cfg = new Config();
    private final VersionController versionController = new VersionController();

    public String getPrefix() {
        return "§7[§6EasyPrefix§7] ";
    }

    public Config getCfg() {
        return cfg;
    }

    public VersionController getVersionController() {
        return versionController;
    }
}
