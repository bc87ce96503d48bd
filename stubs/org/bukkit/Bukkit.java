package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Stand-in for Bukkit's static entry point, not the real API: it hands each call to the stand-in
 * Server that is running.
 */
public final class Bukkit {

    private static Server server;

    static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Server getServer() {
        return server;
    }

    public static String getBukkitVersion() {
        // Fixed Server.VERSION, not the running server's.
        return Server.VERSION;
    }

    public static CommandSender getConsoleSender() {
        return server.getConsoleSender();
    }

    /** The online player of that name, whatever its case, or null. */
    public static Player getPlayer(String name) {
        // Whole names only, where Bukkit's also matches a name's start.
        return server.getPlayer(name);
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return server.dispatchCommand(sender, commandLine);
    }

    /** The holder is not used by the stand-in. */
    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }
}
