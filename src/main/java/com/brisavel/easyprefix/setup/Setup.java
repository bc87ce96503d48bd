/*
 * Tracks one user's place in the chest-menu setup: the current Page, the group being edited, and
 * whether a GroupSetup is running. Each menu method builds a fresh Inventory with glass rows and
 * named items, sets the page, opens the menu for the player and saves the user. InvClickListener
 * reads the page and the display names to decide the next call, so titles and button names here
 * must stay in step with it. setInSetup creates the GroupSetup that handles prefix, suffix and
 * chat colour editing.
 */
package com.Brisavel.EasyPrefix.setup;

import com.Brisavel.EasyPrefix.Config;
import com.Brisavel.EasyPrefix.EasyPrefix;
import com.Brisavel.EasyPrefix.Group;
import com.Brisavel.EasyPrefix.Reflection;
import com.Brisavel.EasyPrefix.User;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * This class represents the setup for a player
 */
public class Setup {

    private User user;
    /**
     * Starts as MAIN and is set by each menu method just before its inventory opens.
     */
    private Page page;
    /**
     * Stays null until setInSetup is called with true.
     */
    private GroupSetup groupSetup = null;
    private Boolean isInSetup = false;
    /**
     * Set only by getGroup(Group); the delete confirmation and its Back button read it.
     */
    private Group group;

    /**
     * For initializing a new setup instance, with a given user
     *
     * @param user User who activates setup
     */
    public Setup(User user) {
        this.user = user;
        page = Page.MAIN;
    }

    /**
     * Returns current status of setup
     *
     * @return current status of setup
     */
    public Page getPage() {
        return page;
    }

    /**
     * Returns delivered group setup
     *
     * @return current group setup, or null if none was started
     */
    public GroupSetup getGroupSetup() {
        return groupSetup;
    }

    /**
     * Check if user is in setup
     *
     * @return true = setup
     */
    public Boolean getInSetup() {
        return isInSetup;
    }

    /**
     * Sets if user is in setup and if group setup starts
     *
     * @param inSetup          true = setup running
     * @param getFullSetup     true = group setup for new group
     *                         false = group setup for existing group
     */
    public void setInSetup(Boolean inSetup, Boolean getFullSetup) {
        isInSetup = inSetup;
        // Each true call replaces any earlier GroupSetup. A false call keeps the old one and only
        // clears the flag.
        if (inSetup) {
            groupSetup = new GroupSetup(user);
            groupSetup.getFullSetup(getFullSetup);
            // Only a new group opens its first step here; for an existing group the caller picks
            // the page and opens it.
            if (getFullSetup) {
                groupSetup.getSetup();
            }
        }
        // Saves in both cases, so the flag is stored even when no GroupSetup is created.
        user.save();
    }

    /**
     * gets the main page of the setup inventory
     */
    public void getMainPage() {
        Inventory inv = new Inventory(5, "§3EasyPrefix §8» §eSetup");
        inv.setPlaceholder(1, 1);
        inv.setPlaceholder(5, 1);

        Item groups = new Item(playerHead("GlobeHead"), 3, "§3Groups");
        // Slot 22 is row 3, column 5 (2×9+4), the centre of the 45 slots.
        inv.setContent(groups, 22);

        page = Page.MAIN;

        user.getPlayer().openInventory(inv.getInventory());
        user.save();
    }

    /**
     * gets the group overview inventory
     */
    public void getGroups() {
        Inventory inv = new Inventory(6, "§3EasyPrefix §8» §eGroups");
        Config cfg = EasyPrefix.getController().getCfg();
        inv.setPlaceholder(1, 1);
        // Rows 1 and 6 are placeholders, so the groups and the Add item fill slots 9 through 44.
        // That leaves room for 35 groups plus the Add item.
        inv.setPlaceholder(6, 1);

        int i = 9;
        for (Group group : Group.getGroups().values()) {
            String prefix = group.getPrefix();
            String color;
            // The chest takes the first two-character colour code found in the prefix. "[§cAdmin]"
            // gives "§c", "§aVIP" gives "§a", and "Member" falls back to "§f". This always adds
            // exactly two characters, which the listener strips again.
            if (prefix.contains("§")) {
                if (!prefix.startsWith("§")) {
                    String temp = prefix;

                    while (!temp.startsWith("§")) {
                        temp = temp.substring(1);
                    }

                    color = temp.substring(0, 2);
                } else {
                    color = prefix.substring(0, 2);
                }
            } else {
                color = "§f";
            }
            Item item = new Item(Material.CHEST, 1, 0, color + group.getName());
            List<String> lore = new ArrayList<>();
            StringBuilder line = new StringBuilder("§7--------------------");

            // The separator is 20 dashes plus one per character of the name, so "VIP" gives 23.
            for (int x = 1; x <= group.getName().length(); x++) {
                line.append("-");
            }
            lore.add(line.toString());
            // Lore values are read from the config paths config.prefix.<name>.prefix, .suffix and
            // .chatcolor.
            lore.add("§7Prefix: §f" + cfg.getString("config.prefix." + group.getName() + ".prefix"));
            lore.add("§7Suffix: §f" + cfg.getString("config.prefix." + group.getName() + ".suffix"));
            lore.add("§7Color:  §f" + cfg.getString("config.prefix." + group.getName() + ".chatcolor"));
            lore.add("§7Permission:  §fEasyPrefix." + group.getName());

            item.setLore(lore);
            inv.setContent(item, i);
            i++;
        }

        Item add = new Item(Material.NETHER_STAR, 1, 0, "§2Add Group");
        inv.setContent(add, i);

        Item back = new Item(playerHead("MHF_ArrowLeft"), 0, "§eBack");
        // Slot 45 is the first slot of the bottom row, so the back head replaces that placeholder
        // pane.
        inv.setContent(back, 45);

        page = Page.GROUPS;

        user.getPlayer().openInventory(inv.getInventory());
        user.save();
    }

    /**
     * gets the group modify inventory
     *
     * @param group group to modify
     */
    public void getGroup(Group group) {
        // Stored so that the delete page and its Back button can act on this group later.
        this.group = group;
        Inventory inv = new Inventory(5, "§3EasyPrefix §8» §e" + group.getName());
        inv.setPlaceholder(1, 1);
        inv.setPlaceholder(5, 1);

        List<String> lore = Arrays.asList(" ", "§5Click to edit");

        // The group named "default" gets no Delete button in slot 44, the last slot of the bottom
        // row.
        if (!group.getName().equals("default")) {
            Item delete = new Item(Material.BARRIER, 1, 0, "§4Delete");
            inv.setContent(delete, 44);
        }

        Item back = new Item(playerHead("MHF_ArrowLeft"), 0, "§eBack");
        inv.setContent(back, 36);

        Item chatcolor = new Item();
        // On older servers the dye comes from INK_SACK with a data value, looked up by name. If
        // that lookup throws, the no-argument Item is used instead.
        if (EasyPrefix.getController().getVersionController().isOlderVersion()) {
            final Class material = Reflection.getClass("org.bukkit", "Material");
            try {
                final Field field = Objects.requireNonNull(material).getDeclaredField("INK_SACK");
                chatcolor = new Item(Material.valueOf(field.getName()), 1, 10, "§aChatcolor");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        } else {
            chatcolor = new Item(Material.LIME_DYE, 1, 0, "§aChatcolor");
        }
        chatcolor.setLore(lore);
        inv.setContent(chatcolor, 24);

        // The three edit buttons sit in row 3 at slots 20, 22 and 24.
        Item prefix = new Item(Material.IRON_INGOT, 1, 0, "§aPrefix");
        prefix.setLore(lore);
        inv.setContent(prefix, 20);

        Item suffix = new Item(Material.GOLD_INGOT, 1, 0, "§aSuffix");
        suffix.setLore(lore);
        inv.setContent(suffix, 22);

        page = Page.GROUP;

        user.getPlayer().openInventory(inv.getInventory());
        user.save();
    }

    /**
     * get the delete group inventory
     */
    public void deleteGroup() {
        Inventory inv = new Inventory(5, "§3EasyPrefix §8» §4Delete");

        inv.setPlaceholder(1, 1);
        inv.setPlaceholder(5, 1);

        // The listener deletes the group stored by getGroup(Group) when this item is clicked.
        Item delete = new Item(Material.BARRIER, 1, 0, "§4Confirm delete");
        inv.setContent(delete, 22);

        Item back = new Item(playerHead("MHF_ArrowLeft"), 0, "§eBack");
        inv.setContent(back, 36);

        page = Page.DELETEGROUP;
        user.getPlayer().openInventory(inv.getInventory());
        user.save();
    }

    /**
     * Tries the SKULL_ITEM constant with a damage value. Where that field does not exist,
     * NoSuchFieldException switches to PLAYER_HEAD. Both paths set the skull owner to the given
     * name.
     */
    private ItemStack playerHead(String owningPlayer) {
        try {
            final Class material = Reflection.getClass("org.bukkit", "Material");
            final Field field = Objects.requireNonNull(material).getDeclaredField("SKULL_ITEM");
            ItemStack itemStack = new ItemStack(Material.valueOf(field.getName()), 1, (short) 3);
            SkullMeta meta = (SkullMeta) itemStack.getItemMeta();
            meta.setOwner(owningPlayer);
            itemStack.setItemMeta(meta);
            return itemStack;
        } catch (NoSuchFieldException e) {
            ItemStack itemStack = new ItemStack(Material.PLAYER_HEAD, 1);
            SkullMeta meta = (SkullMeta) itemStack.getItemMeta();
            meta.setOwner(owningPlayer);
            itemStack.setItemMeta(meta);
            return itemStack;
        }
    }

    /**
     * Returns the group last passed to getGroup(Group), or null if none has been opened yet.
     */
    public Group getGroup() {
        return group;
    }

    /**
     * The listener branches on these values to decide what a click means.
     */
    public enum Page {
        MAIN, GROUPS, GROUP, DELETEGROUP
    }
}
