package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for Bukkit's JavaPlugin: the plug-in's description and commands come from plugin.yml on
 * the class path; the server calls onEnable and onDisable.
 */
public abstract class JavaPlugin {

    private final PluginDescriptionFile description =
            new PluginDescriptionFile(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
    private final Map<String, Command> commands = new HashMap<>();

    protected JavaPlugin() {
        for (String name : description.getCommands()) {
            commands.put(name.toLowerCase(), new Command(name));
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    /** The command of plugin.yml with that name, whatever its case, or null. */
    public Command getCommand(String name) {
        // Bukkit also accepts the name prefixed with the plug-in name and a colon; this stub does
        // not.
        return commands.get(name.toLowerCase());
    }
}
