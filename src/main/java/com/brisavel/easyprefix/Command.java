/*
 * Handles the easyprefix command. With no arguments it prints a help page, and its subcommands
 * reload the config, assign a group to an online player, or open the setup menu for a player
 * sender. Permission checks differ by branch: reload checks only players, set checks every sender,
 * and setup needs a player holding the edit permission. Group assignments are written into the
 * static Config.cfg under the player's UUID and then saved, and unknown subcommands re-run the
 * bare command to show the help.
 */
package com.Brisavel.EasyPrefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Command implements Listener, CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args) {

        //Basiccommand
        if(cmd.getName().equalsIgnoreCase("easyprefix")){
            // An empty argument list skips every subcommand and goes to the help page at the end.
            if(args.length != 0){
                if(args[0].equalsIgnoreCase("reload")){
                    // Only players are checked for EasyPrefix.reload; the console and other
                    // non-player senders reload with no permission check.
                    if(sender instanceof Player){
                        if(sender.hasPermission("EasyPrefix.reload")){
                            Config config = new Config();
                            config.initConfig();
                            sender.sendMessage(EasyPrefix.getPrefix()+"§aReload complete.");
                            // When a player reloads, the console is told as well, so both sides
                            // see the reload.
                            Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD+"[EasyPrefix]"+ChatColor.GREEN+"Reload complete.");
                        } else {
                            sender.sendMessage(EasyPrefix.getPrefix()+Config.cfg.getString("config.noperms"));
                        }
                    } else {
                        Config config = new Config();
                        config.initConfig();
                        sender.sendMessage(EasyPrefix.getPrefix()+"§aReload complete.");
                    }

                } else if(args[0].equalsIgnoreCase("set")){
                    if(sender.hasPermission("EasyPrefix.edit")) {
                        try {
                            // Reading args[2] only checks that at least three arguments were
                            // given; "/easyprefix set Steve" has two, so the index throws and the
                            // usage line is sent.
                            String s = args[2];

                        } catch (Exception e){
                            sender.sendMessage(EasyPrefix.getPrefix()+"§7Usage: /easyprefix set <Player> <Prefix>");
                            return false;
                        }
                        Player target;
                        try {
                            target = Bukkit.getPlayer(args[1]);
                        } catch (Exception e){
                            sender.sendMessage(EasyPrefix.getPrefix()+"§cPlayer was not found!");
                            return false;
                        }
                        // A name with no online match gives null rather than an exception, so this
                        // check, not the catch above, is what reports a missing player.
                        if(target == null){
                            sender.sendMessage(EasyPrefix.getPrefix()+"§cPlayer was not found!");
                            return false;
                        }
                        // Although the usage text says Prefix, the third argument must name a
                        // group; it is stored under the player's UUID, so it stays tied to the
                        // account across name changes.
                        if(EasyPrefix.isGroup(args[2])){
                            Config.cfg.set("config.players."+target.getUniqueId()+".group", args[2]);
                            sender.sendMessage(EasyPrefix.getPrefix()+"§aSuccess!");
                            // The value is set on the shared static Config.cfg first, and only
                            // then is a fresh Config instance asked to save.
                            Config config = new Config();
                            config.save();
                        } else {
                            sender.sendMessage(EasyPrefix.getPrefix()+Config.cfg.getString("config.error"));
                        }
                    } else {
                        sender.sendMessage(EasyPrefix.getPrefix()+Config.cfg.getString("config.noperms"));
                    }
                } else if(args[0].equalsIgnoreCase("setup")){
                    // A console sender is refused with the no-permission message, since the setup
                    // belongs to a player's User.
                    if(sender instanceof Player && sender.hasPermission("EasyPrefix.edit")){
                        User.getUser((Player) sender).getSetup().getMainPage();
                    } else {
                        sender.sendMessage(EasyPrefix.getPrefix()+Config.cfg.getString("config.noperms"));
                    }
                } else {
                    // Any other subcommand re-runs the bare command as the same sender, which
                    // reaches the empty-argument branch and prints the help page.
                    Bukkit.dispatchCommand(sender, "EasyPrefix");
                }
            } else {
                sender.sendMessage(" ");
                sender.sendMessage("§7----------=== §6EasyPrefix §7===----------");
                sender.sendMessage(" ");
                sender.sendMessage("§6/EasyPrefix §f| §7Main Commad");
                sender.sendMessage("§6/EasyPrefix reload §f| §7Reloads the config");
                sender.sendMessage("§6/EasyPrefix set <Player> <Prefix> §f| §7set prefix to player");
                sender.sendMessage("§6/EasyPrefix setup §f| §7Opens the setup menus");
                sender.sendMessage(" ");
                sender.sendMessage("§7-------------------------------------");
                sender.sendMessage(" ");
                // The version shown is read from the description of the plugin registered as
                // EasyPrefix.
                sender.sendMessage("§7Version: "+Bukkit.getServer().getPluginManager().getPlugin("EasyPrefix").getDescription().getVersion());
                sender.sendMessage("§7Easy Prefix by §6§lExampleDev");
            }
        }
        // The early returns above give false, so Bukkit also sends the command's usage text.
        return true;
    }
}
