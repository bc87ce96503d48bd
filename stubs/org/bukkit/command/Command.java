package org.bukkit.command;

/**
 * Stand-in for a Bukkit plug-in command: a name from plugin.yml and the executor that the plug-in
 * sets.
 */
public class Command {

    private final String name;
    private CommandExecutor executor;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // Skips Bukkit's permission check and its usage message on false.
        return executor.onCommand(sender, this, label, args);
    }
}
