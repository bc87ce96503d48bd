/*
 * Wraps a Bukkit inventory of 9 × lines slots with a title and keeps a working copy of its slot
 * array. Each setter writes into that array and then pushes the whole array back to the Bukkit
 * inventory, so later writes to the same slot overwrite earlier ones. setPlaceholder fills one row
 * or column with glass panes. It picks the pane material by name through reflection, depending on
 * whether the running server counts as an older version.
 */
package com.Brisavel.EasyPrefix.setup;

import com.Brisavel.EasyPrefix.EasyPrefix;
import com.Brisavel.EasyPrefix.Reflection;

import java.lang.reflect.Field;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

class Inventory {

    private org.bukkit.inventory.Inventory inv;
    /**
     * Taken once in the constructor; all writes go here first and are then copied in with
     * setContents.
     */
    private ItemStack[] contents;
    /**
     * Row count; the column fill uses it as its upper bound of lines × 9 slots.
     */
    private int lines;

    Inventory(int lines, String title) {
        inv = Bukkit.createInventory(null, 9 * lines, title);
        this.lines = lines;
        contents = inv.getContents();
    }

    /**
     * location is a zero-based slot index from 0 to 9 × lines − 1.
     */
    void setContent(Item item, int location) {
        ItemStack itemStack = item.getItemStack();
        contents[location] = itemStack;
        inv.setContents(contents);
    }

    /**
     * line is one-based. Row mode fills slots line×9−9 through +8, so row 5 gives 36–44. Column
     * mode fills every ninth slot starting at line−1, so column 1 in a 5-row inventory gives 0, 9,
     * 18, 27, 36. Any other sortType leaves the slots unchanged.
     */
    void setPlaceholder(int line, Integer sortType) { //0->vertical / 1->horizontal
        ItemStack placeholder;
        // The Material constant is found as a declared field by name and resolved with valueOf at
        // runtime. Older servers use STAINED_GLASS_PANE with a damage value; newer ones use
        // LIGHT_GRAY_STAINED_GLASS_PANE.
        if (EasyPrefix.getController().getVersionController().isOlderVersion()) {
            Class material = Reflection.getClass("org.bukkit", "Material");
            Field field = null;
            try {
                field = material.getDeclaredField("STAINED_GLASS_PANE");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            placeholder = new ItemStack(Material.valueOf(field.getName()), 1, (short) 15);

            if (sortType == 1) {
                int counter = 0;
                if (line != 1) {
                    counter = line * 9 - 9;
                }
                for (int i = counter; i <= counter + 8; i++) {
                    contents[i] = placeholder;
                }
            } else if (sortType == 0) {
                int counter = line - 1;
                for (int i = counter; i < lines * 9; i = i + 9) {
                    contents[i] = placeholder;
                }
            }
        } else {
            Class material = Reflection.getClass("org.bukkit", "Material");
            Field field = null;
            try {
                field = material.getDeclaredField("LIGHT_GRAY_STAINED_GLASS_PANE");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            placeholder = new ItemStack(Material.valueOf(field.getName()), 1);

            if (sortType == 1) {
                int counter = 0;
                if (line != 1) {
                    counter = line * 9 - 9;
                }
                for (int i = counter; i <= counter + 8; i++) {
                    contents[i] = placeholder;
                }
            } else if (sortType == 0) {
                int counter = line - 1;
                for (int i = counter; i < lines * 9; i = i + 9) {
                    contents[i] = placeholder;
                }
            }
        }

        // The whole array is pushed back once, after the loop has filled it.
        inv.setContents(contents);
    }

    org.bukkit.inventory.Inventory getInventory() {
        return inv;
    }
}
