/*
 * Listens for chat and lets a running group setup take the line as input. Otherwise it turns the
 * '&' colour codes the sender may use into '§' codes. The rewritten text is then built straight
 * into the event's format, along with the prefix, suffix and chat colour from a User made for the
 * sender.
 */
package com.Brisavel.EasyPrefix;

import com.Brisavel.EasyPrefix.setup.Setup;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e){
        Player p = e.getPlayer();
        // Prefix, suffix and chat colour for the format come from this instance, while the setup
        // state below is read through User.getUser instead.
        User user = new User(p);
        String msg = e.getMessage();//Get message

        // A group setup that waits for a step takes the line, and it is not shown as chat
        Setup setup = User.getUser(p).getSetup();
        // The && short-circuits, so setInput runs, and can consume the line, only while the user
        // is in setup; otherwise chat goes on as normal.
        if (setup.getInSetup() && setup.getGroupSetup().setInput(msg)) {
            e.setCancelled(true);
            return;
        }

        // Each colour permission the player holds translates its own code. The all permission
        // turns every '&' into '§'.
        if (p.hasPermission("EasyPrefix.Color.all")) {
            // This runs first, so with the all permission no '&' is left and every check below
            // changes nothing; for example "&ahi &zx" becomes "§ahi §zx".
            msg = msg.replace("&", "§");
        }
        if (p.hasPermission("EasyPrefix.Color.dark_blue")){
            // String.replace is literal and case-sensitive, so each per-colour permission only
            // handles the lowercase code: "&A" stays as it is unless the all permission applied.
            msg = msg.replace("&1", "§1");
        }
        if (p.hasPermission("EasyPrefix.Color.dark_green")){
            msg = msg.replace("&2", "§2");
        }
        if (p.hasPermission("EasyPrefix.Color.dark_aqua")){
            msg = msg.replace("&3", "§3");
        }
        if (p.hasPermission("EasyPrefix.Color.dark_red")){
            msg = msg.replace("&4", "§4");
        }
        if (p.hasPermission("EasyPrefix.Color.dark_purple")){
            msg = msg.replace("&5", "§5");
        }
        if (p.hasPermission("EasyPrefix.Color.gold")){
            msg = msg.replace("&6", "§6");
        }
        if (p.hasPermission("EasyPrefix.Color.gray")){
            msg = msg.replace("&7", "§7");
        }
        if (p.hasPermission("EasyPrefix.Color.dark_grey")){
            msg = msg.replace("&8", "§8");
        }
        if (p.hasPermission("EasyPrefix.Color.blue")){
            msg = msg.replace("&9", "§9");
        }
        if (p.hasPermission("EasyPrefix.Color.green")){
            msg = msg.replace("&a", "§a");
        }
        if (p.hasPermission("EasyPrefix.Color.aqua")){
            msg = msg.replace("&b", "§b");
        }
        if (p.hasPermission("EasyPrefix.Color.red")){
            msg = msg.replace("&c", "§c");
        }
        if (p.hasPermission("EasyPrefix.Color.light_purple")){
            msg = msg.replace("&d", "§d");
        }
        if (p.hasPermission("EasyPrefix.Color.yellow")){
            msg = msg.replace("&e", "§e");
        }
        if (p.hasPermission("EasyPrefix.Color.white")){
            msg = msg.replace("&f", "§f");
        }
        if (p.hasPermission("EasyPrefix.Color.bold")){
            msg = msg.replace("&l", "§l");
        }
        if (p.hasPermission("EasyPrefix.Color.obfuscated")){
            msg = msg.replace("&k", "§k");
        }
        if (p.hasPermission("EasyPrefix.Color.striketrough")){
            msg = msg.replace("&m", "§m");
        }
        if (p.hasPermission("EasyPrefix.Color.underline")){
            msg = msg.replace("&n", "§n");
        }
        if (p.hasPermission("EasyPrefix.Color.italic")){
            msg = msg.replace("&o", "§o");
        }
        if (p.hasPermission("EasyPrefix.Color.reset")){
            msg = msg.replace("&r", "§r");
        }
        // Escape '%' so the message can't break the chat format string
        msg = msg.replace("%", "%%");

        // The message is placed in the format itself rather than passed through a placeholder,
        // which is why it was escaped: "50%" becomes "50%%" and prints as "50%". With prefix "[A]
        // ", name Steve and an empty suffix, the line starts "[A] Steve " followed by the chat
        // colour and the message.
        e.setFormat(user.getPrefix()+p.getName()+user.getSuffix()+" "+ user.getChatColor()+msg);
    }
}
