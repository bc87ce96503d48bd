package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Stand-in for Bukkit's ItemStack. As on a server, getItemMeta() gives a copy, which counts once it
 * is set back with setItemMeta; a head's meta is a SkullMeta.
 */
public class ItemStack {

    private final Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() {
        return type;
    }

    /** The data value, as older servers name it. */
    public void setDurability(short durability) {
        this.durability = durability;
    }

    public ItemMeta getItemMeta() {
        if (meta != null) {
            return meta.clone();
        }
        // Bukkit gives null for air; here every type gets a meta.
        return type == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
    }

    public void setItemMeta(ItemMeta meta) {
        // Null throws here; Bukkit takes it as removing the meta.
        this.meta = meta.clone();
    }
}
