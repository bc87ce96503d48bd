package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Bukkit server, not a real one: it loads the plug-in that plugin.yml on the class
 * path names, and takes one action a line from its console (see README.md):
 * join, chat, cmd, click and stop.
 */
public class Server {

    static final String VERSION = "1.16.5-R0.1-SNAPSHOT";

    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println("[console] " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };
    private JavaPlugin plugin;

    public Server(PrintStream out) {
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
    }

    /** Starts a server, runs the console's lines until stop or their end, then stops it. */
    public static void run(BufferedReader console, PrintStream out) throws Exception {
        Server server = new Server(out);
        server.start();
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop"); ) {
            server.handle(line);
        }
        server.stop();
    }

    private void start() throws ReflectiveOperationException {
        Bukkit.setServer(this);
        PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        pluginManager.addPlugin(plugin);
        plugin.onEnable();
    }

    private void stop() {
        plugin.onDisable();
    }

    private void handle(String line) {
        String[] words = line.trim().split(" +", 3);
        try {
            switch (words[0]) {
                case "join":
                    Player player = new Player(words[1], out);
                    if (words.length > 2) {
                        Arrays.stream(words[2].split(" +")).forEach(player::addPermission);
                    }
                    // Joining fires no PlayerJoinEvent, unlike a real server.
                    players.put(words[1].toLowerCase(), player);
                    break;
                case "chat":
                    chat(online(words[1]), words[2]);
                    break;
                case "cmd":
                    dispatchCommand(words[1].equals("console") ? console : online(words[1]), words[2]);
                    break;
                case "click":
                    InventoryView view = online(words[1]).getOpenInventory();
                    if (view == null) {
                        out.println("[" + words[1] + " has no inventory open]");
                    } else {
                        pluginManager.callEvent(new InventoryClickEvent(view, online(words[1]), Integer.parseInt(words[2])));
                    }
                    break;
                default:
                    out.println("lines: join <name> [permission ...] | chat <name> <text> | "
                            + "cmd <name|console> <command> | click <name> <slot> | stop");
            }
        } catch (RuntimeException e) {
            out.println("[error] " + e);
        }
    }

    private Player online(String name) {
        Player player = getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    /** A chat line is shown, in the format that the listeners left, unless one cancelled it. */
    private void chat(Player player, String message) {
        // Fired synchronously on the calling thread, where a real server fires player chat off the
        // main thread, and printed once rather than sent to each recipient.
        AsyncPlayerChatEvent event = pluginManager.callEvent(new AsyncPlayerChatEvent(player, message));
        if (!event.isCancelled()) {
            // getName fills %1$s, where a real server uses the display name.
            out.println("[chat] " + String.format(event.getFormat(), player.getName(), event.getMessage()));
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    CommandSender getConsoleSender() {
        return console;
    }

    Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        Command command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }
}
