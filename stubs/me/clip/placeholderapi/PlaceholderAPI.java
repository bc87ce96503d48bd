package me.clip.placeholderapi;

import org.bukkit.entity.Player;

/**
 * Stand-in for the PlaceholderAPI plug-in, not the real one: it fills in %player_name% alone.
 */
public class PlaceholderAPI {

    public static String setPlaceholders(Player player, String text) {
        return text.replace("%player_name%", player.getName());
    }
}
