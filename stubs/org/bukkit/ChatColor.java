package org.bukkit;

/**
 * Stand-in for Bukkit's ChatColor, with the colours this project uses: each prints as its '§' code.
 */
public enum ChatColor {
    GOLD('6'), GREEN('a');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
