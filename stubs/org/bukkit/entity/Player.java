package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stand-in for an online Bukkit player: what the server sends it is printed on the stand-in
 * server's console. Its UUID is the one an offline-mode server derives from the name.
 */
public class Player implements CommandSender {

    private final String name;
    private final PrintStream out;
    private final Set<String> permissions = new HashSet<>();
    private InventoryView openInventory;

    public Player(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    /** "op" grants every permission. Permissions are matched without regard to case. */
    public void addPermission(String permission) {
        permissions.add(permission.toLowerCase());
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains("op") || permissions.contains(permission.toLowerCase());
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    /** Prints the title and each slot whose item has a display name, with its lore. */
    public InventoryView openInventory(Inventory inventory) {
        // Bukkit closes a window already open first; here the earlier view is just replaced and no
        // close line is printed.
        openInventory = new InventoryView(inventory);
        out.println("[" + name + " opens] " + inventory.getTitle());
        ItemStack[] contents = inventory.getContents();
        for (int slot = 0; slot < contents.length; slot++) {
            ItemMeta meta = contents[slot] == null ? null : contents[slot].getItemMeta();
            if (meta != null && !meta.getDisplayName().isEmpty()) {
                String lore = meta.getLore() == null ? "" : " | " + String.join(" | ", meta.getLore());
                out.println("  " + slot + " " + contents[slot].getType() + " " + meta.getDisplayName() + lore);
            }
        }
        return openInventory;
    }

    public void closeInventory() {
        if (openInventory != null) {
            openInventory = null;
            out.println("[" + name + " closes]");
        }
    }

    /** The inventory the player has open, or null. */
    public InventoryView getOpenInventory() {
        // Bukkit never returns null here: with no window open it gives the player's own inventory
        // view.
        return openInventory;
    }
}
