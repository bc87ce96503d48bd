package org.bukkit.inventory.meta;

/** Stand-in for Bukkit's SkullMeta: the player whose head it shows. */
public class SkullMeta extends ItemMeta {

    private String owner;

    /**
     * Bukkit's setOwner returns a boolean; this one returns nothing.
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }
}
