/*
 * Tells servers before 1.13 apart by the minor number of the Bukkit version.
 */
package com.Brisavel.EasyPrefix;

import org.bukkit.Bukkit;

public class VersionController {

    /**
     * True on servers older than 1.13, whose materials were not yet flattened (STAINED_GLASS_PANE,
     * INK_SACK, SKULL_ITEM). The server's version reads e.g. "1.12.2-R0.1-SNAPSHOT".
     */
    public boolean isOlderVersion() {
        String[] version = Bukkit.getBukkitVersion().split("[.-]");
        // "1.12.2-R0.1-SNAPSHOT" splits into 1, 12, 2, R0, 1, SNAPSHOT; index 1 is 12, so the
        // answer is true.
        return Integer.parseInt(version[1]) < 13;
    }
}
