package org.bukkit.event;

/** Stand-in for Bukkit's EventPriority: handlers are called in this order, LOWEST first. */
public enum EventPriority {
    /**
     * Bukkit also has LOW, HIGH, HIGHEST and MONITOR.
     */
    LOWEST, NORMAL
}
