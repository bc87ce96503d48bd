package org.bukkit;

/**
 * Stand-in for Bukkit's Material, with the materials this project uses, as named on a server of
 * 1.13 or later (the flattened names).
 */
public enum Material {
    AIR, BARRIER, CHEST, GOLD_INGOT, IRON_INGOT, LIGHT_GRAY_STAINED_GLASS_PANE, LIME_DYE, NETHER_STAR,
    PLAYER_HEAD
}
