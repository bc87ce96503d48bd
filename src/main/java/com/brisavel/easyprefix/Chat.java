package com.Brisavel.EasyPrefix;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Listener that converts '&' color codes in chat according to the sender's permissions and builds
 * the line from their prefix, name, suffix and chat color.
 */
public class Chat implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e){
        Player p = e.getPlayer();
        User user = new User(p);
        String msg = e.getMessage();//Get message

        // The checks form an else-if chain, so only the first granted permission in this order
        // applies; a player with both the gold and the red permission gets only &6 translated. The
        // all permission turns every '&' into '§'.
        if (p.hasPermission("EasyPrefix.Color.all")) {
            msg = msg.replace("&", "§");
        } else if (p.hasPermission("EasyPrefix.Color.dark_blue")){
            msg = msg.replace("&1", "§1");
        } else if (p.hasPermission("EasyPrefix.Color.dark_green")){
            msg = msg.replace("&2", "§2");
        } else if (p.hasPermission("EasyPrefix.Color.dark_aqua")){
            msg = msg.replace("&3", "§3");
        } else if (p.hasPermission("EasyPrefix.Color.dark_red")){
            msg = msg.replace("&4", "§4");
        } else if (p.hasPermission("EasyPrefix.Color.dark_purple")){
            msg = msg.replace("&5", "§5");
        } else if (p.hasPermission("EasyPrefix.Color.gold")){
            msg = msg.replace("&6", "§6");
        } else if (p.hasPermission("EasyPrefix.Color.gray")){
            msg = msg.replace("&7", "§7");
        } else if (p.hasPermission("EasyPrefix.Color.dark_grey")){
            msg = msg.replace("&8", "§8");
        } else if (p.hasPermission("EasyPrefix.Color.blue")){
            msg = msg.replace("&9", "§9");
        } else if (p.hasPermission("EasyPrefix.Color.green")){
            msg = msg.replace("&a", "§a");
        } else if (p.hasPermission("EasyPrefix.Color.aqua")){
            msg = msg.replace("&b", "§b");
        } else if (p.hasPermission("EasyPrefix.Color.red")){
            msg = msg.replace("&c", "§c");
        } else if (p.hasPermission("EasyPrefix.Color.light_purple")){
            msg = msg.replace("&d", "§d");
        } else if (p.hasPermission("EasyPrefix.Color.yellow")){
            msg = msg.replace("&e", "§e");
        } else if (p.hasPermission("EasyPrefix.Color.white")){
            msg = msg.replace("&f", "§f");
        } else if (p.hasPermission("EasyPrefix.Color.bold")){
            msg = msg.replace("&l", "§l");
        } else if (p.hasPermission("EasyPrefix.Color.obfuscated")){
            msg = msg.replace("&k", "§k");
        } else if (p.hasPermission("EasyPrefix.Color.striketrough")){
            msg = msg.replace("&m", "§m");
        } else if (p.hasPermission("EasyPrefix.Color.underline")){
            msg = msg.replace("&n", "§n");
        } else if (p.hasPermission("EasyPrefix.Color.italic")){
            msg = msg.replace("&o", "§o");
        } else if (p.hasPermission("EasyPrefix.Color.reset")){
            msg = msg.replace("&r", "§r");
        }
        // Escape '%' so the message can't break the chat format string
        msg = msg.replace("%", "%%");

        // The message is part of the format pattern itself rather than a placeholder, which is why
        // '%' is doubled above; "50%" becomes "50%%" and shows as "50%".
        e.setFormat(user.getPrefix()+p.getName()+user.getSuffix()+" "+ user.getChatColor()+msg);
    }
}
