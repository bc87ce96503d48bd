/*
 * Ties a Player to their Setup and works out which group's prefix, suffix and chat colour they
 * show. getGroup rebuilds the group map from the config on every call and tries the stored group,
 * then permissions in config order, then default; getPrefix and getSuffix then pass the text
 * through PlaceholderAPI when it is enabled. getUser finds a User again only after save(), so an
 * unsaved one and its Setup are lost between calls.
 */
package com.Brisavel.EasyPrefix;

import com.Brisavel.EasyPrefix.setup.Setup;

import java.util.Map;
import java.util.WeakHashMap;

import org.bukkit.entity.Player;

/**
 * A player with their group and their setup.
 */
public class User {

    // The users kept by save(), by player
    private static final Map<Player, User> users = new WeakHashMap<>();

    private final Player player;
    private Setup setup;

    public User(Player player) {
        this.player = player;
    }

    /**
     * Returns the User that save() kept for the player, else a new one
     */
    public static User getUser(Player player) {
        User user = users.get(player);
        return user != null ? user : new User(player);
    }

    public void save() {
        users.put(player, this);
    }

    public Player getPlayer() {
        return player;
    }

    public Setup getSetup() {
        if (setup == null) {
            setup = new Setup(this);
        }
        return setup;
    }

    /**
     * The group stored by /easyprefix set while it exists, else the first group whose permission
     * EasyPrefix.<group> the player has, else default
     */
    public Group getGroup() {
        Map<String, Group> groups = Group.getGroups();
        // A stored name no longer under config.prefix gives null, so the player falls back to
        // permissions, as when admin is renamed.
        Group stored = groups.get(Config.cfg.getString("config.players." + player.getUniqueId() + ".group"));
        if (stored != null) {
            return stored;
        }
        for (Group group : groups.values()) {
            if (player.hasPermission("EasyPrefix." + group.getName())) {
                return group;
            }
        }
        // Null where config.prefix has no default key.
        return groups.get("default");
    }

    public String getPrefix() {
        return setPlaceholders(getGroup().getPrefix());
    }

    public String getSuffix() {
        return setPlaceholders(getGroup().getSuffix());
    }

    public String getChatColor() {
        return getGroup().getChatColor();
    }

    // Fills in PlaceholderAPI's placeholders where it is enabled, keeping the text where it answers null
    private String setPlaceholders(String text) {
        if (!PlaceholderAPI.isEnabled()) {
            return text;
        }
        String replaced = PlaceholderAPI.setPlaceholder(player, text);
        return replaced != null ? replaced : text;
    }
}
