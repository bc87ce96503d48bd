package org.bukkit.inventory;

import java.util.Arrays;

/** Stand-in for a Bukkit chest inventory: a title and its slots. */
public class Inventory {

    private final String title;
    private ItemStack[] contents;

    public Inventory(int size, String title) {
        this.title = title;
        contents = new ItemStack[size];
    }

    public String getTitle() {
        return title;
    }

    /** A copy of the slots, null where empty. */
    public ItemStack[] getContents() {
        return Arrays.copyOf(contents, contents.length);
    }

    public void setContents(ItemStack[] items) {
        // A longer array is cut to size here; Bukkit throws IllegalArgumentException.
        contents = Arrays.copyOf(items, contents.length);
    }
}
