/*
 * Wraps an ItemStack for the setup menus and writes its legacy data value, display name and lore
 * into it.
 */
package com.Brisavel.EasyPrefix.setup;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * An item of the setup menus, with its display name and lore
 */
public class Item {

    private final ItemStack itemStack;

    /**
     * An empty item, until another takes its place
     */
    public Item() {
        // AIR has no ItemMeta, so setLore must not be called on this item.
        itemStack = new ItemStack(Material.AIR, 1);
    }

    /**
     * @param data the data value, e.g. 10 gives a lime INK_SACK on older servers
     */
    public Item(Material material, int amount, int data, String displayName) {
        this(new ItemStack(material, amount), data, displayName);
    }

    public Item(ItemStack itemStack, int data, String displayName) {
        this.itemStack = itemStack;
        // The int is cut to a short, so values above 32767 wrap, e.g. 32768 becomes -32768.
        itemStack.setDurability((short) data);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(displayName);
        // getItemMeta gives a copy; without setItemMeta the name would be lost.
        itemStack.setItemMeta(meta);
    }

    public void setLore(List<String> lore) {
        ItemMeta meta = itemStack.getItemMeta();
        meta.setLore(lore);
        itemStack.setItemMeta(meta);
    }

    public ItemStack getItemStack() {
        return itemStack;
    }
}
