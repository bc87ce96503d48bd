package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** Stand-in for Bukkit's click on a slot of an open inventory. */
public class InventoryClickEvent implements Cancellable {

    private final InventoryView view;
    private final Player whoClicked;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, Player whoClicked, int slot) {
        this.view = view;
        this.whoClicked = whoClicked;
        this.slot = slot;
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public InventoryView getView() {
        return view;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    /** The item in the clicked slot, or null for an empty slot or one outside the window. */
    public ItemStack getCurrentItem() {
        ItemStack[] contents = getInventory().getContents();
        // Slots past the top inventory give null here, whereas Bukkit's raw slot numbers run on
        // into the player's own inventory.
        return slot >= 0 && slot < contents.length ? contents[slot] : null;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
