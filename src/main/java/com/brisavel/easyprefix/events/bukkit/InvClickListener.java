/*
 * Routes clicks in the plugin's chest menus to the matching Setup step. It only acts when the open
 * view's title starts with the EasyPrefix menu title and the clicked item has meta. It then looks
 * up the clicker's User and Setup, reads the item's display name, and branches on the Setup's
 * current Page. Each branch calls a Setup method that opens the next menu and records the new
 * page, so the button names and titles built in Setup must match the strings compared here
 * exactly.
 */
package com.Brisavel.EasyPrefix.events.bukkit;

import com.Brisavel.EasyPrefix.EasyPrefix;
import com.Brisavel.EasyPrefix.Group;
import com.Brisavel.EasyPrefix.User;
import com.Brisavel.EasyPrefix.setup.GroupSetup;
import com.Brisavel.EasyPrefix.setup.Setup;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClickListener implements Listener {
    /**
     * LOWEST priority runs this before other handlers, and ignoreCancelled skips clicks another
     * plugin has already cancelled.
     */
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onInvClick(InventoryClickEvent e) {
        if (e.getInventory() != null) {
            if (e.getView().getTitle() != null) {
                if (e.getCurrentItem() != null) {
                    if (e.getCurrentItem().getItemMeta() != null) {
                        if (e.getView().getTitle().startsWith("§3EasyPrefix")) {
                            // getWhoClicked returns a HumanEntity, so this cast assumes a player
                            // clicked.
                            User user = User.getUser((Player) e.getWhoClicked());
                            Setup setup = user.getSetup();

                            String displayName = e.getCurrentItem().getItemMeta().getDisplayName();

                            // Back is handled first and changes the page, so the branches below
                            // see the new page. On that page the back head is not a chest and has
                            // no matching name, so nothing further runs; on DELETEGROUP it falls
                            // through to the case below.
                            if (displayName.equals("§eBack")) {
                                switch (setup.getPage()) {
                                    case GROUPS:
                                        setup.getMainPage();
                                        break;
                                    case GROUP:
                                        setup.getGroups();
                                        break;
                                }
                            }
                            if (setup.getPage() == Setup.Page.MAIN) {
                                if (displayName.equals("§3Groups")) {
                                    setup.getGroups();
                                }
                            } else if (setup.getPage() == Setup.Page.GROUPS) {
                                if (e.getCurrentItem().getType().equals(Material.CHEST)) {
                                    String group;
                                    // Group chests are named colour code plus group name, so two
                                    // characters are stripped, e.g. "§aVIP" gives "VIP", which is
                                    // then looked up by key in the group map.
                                    if (displayName.startsWith("§")) {
                                        group = displayName.substring(2);
                                    } else {
                                        group = displayName;
                                    }
                                    setup.getGroup(Group.getGroups().get(group));
                                } else if (displayName.equals("§2Add Group")) {
                                    // Starts a GroupSetup for a brand-new group, which opens its
                                    // first step right away.
                                    user.getSetup().setInSetup(true, true);
                                }
                            } else if (setup.getPage() == Setup.Page.GROUP) {
                                // contains rather than equals, so any name holding the Delete text
                                // opens the confirmation page.
                                if (displayName.contains("§4Delete")) {
                                    user.getSetup().deleteGroup();
                                } else {
                                    // Every other click on this page first starts a GroupSetup for
                                    // an existing group and takes the group name from the title.
                                    // For example, "§3EasyPrefix §8» §eVIP" becomes "VIP". Only
                                    // the three colour-coded buttons then choose a GroupSetup page
                                    // and open it; Other settings stops there.
                                    user.getSetup().setInSetup(true, false);
                                    user.getSetup().getGroupSetup().getFullSetup(false);
                                    user.getSetup().getGroupSetup().setGroupName(e.getView().getTitle().replace("§3EasyPrefix §8» §e", ""));
                                    switch (displayName) {
                                        case "§aPrefix":
                                            user.getSetup().getGroupSetup().setPage(GroupSetup.Page.PREFIX);
                                            user.getSetup().getGroupSetup().getSetup();
                                            break;
                                        case "§aSuffix":
                                            user.getSetup().getGroupSetup().setPage(GroupSetup.Page.SUFFIX);
                                            user.getSetup().getGroupSetup().getSetup();
                                            break;
                                        case "§aChatcolor":
                                            user.getSetup().getGroupSetup().setPage(GroupSetup.Page.CHATCOLOR);
                                            user.getSetup().getGroupSetup().getSetup();
                                            break;
                                        case "§aOther settings":
                                            break;
                                    }
                                }
                            } else if (setup.getPage() == Setup.Page.DELETEGROUP) {
                                // The menu is closed before the delete, and the group is the one
                                // stored by Setup.getGroup(Group) when its page was opened.
                                if (displayName.equals("§4Confirm delete")) {
                                    user.getPlayer().closeInventory();
                                    Group group = setup.getGroup();
                                    group.delete();
                                    user.getPlayer().sendMessage(EasyPrefix.getController().getPrefix() + "§cGroup has been deleted!");
                                } else if (displayName.equals("§eBack")) {
                                    // Reopens the group page for the group still held by Setup.
                                    setup.getGroup(setup.getGroup());
                                }
                            }
                            // Cancelling every handled click keeps menu items from being moved or
                            // taken.
                            e.setCancelled(true);
                        }
                    }
                }
            }
        }
    }
}
