/*
 * Holds one player's pending group edit: getFullSetup or setPage picks the step, getSetup closes
 * the menu and prompts, and setInput takes each chat line in turn. Values gather in memory and are
 * written under config.prefix.<groupName> in one save after the last step. A full setup walks the
 * Page enum in order, while an edit saves after its single step, so the caller sets groupName and
 * page first. Finishing clears page and tells the user's Setup the setup has ended.
 */
package com.Brisavel.EasyPrefix.setup;

import com.Brisavel.EasyPrefix.Config;
import com.Brisavel.EasyPrefix.EasyPrefix;
import com.Brisavel.EasyPrefix.User;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The chat part of a group setup: each step asks the player for one value, and their next chat
 * line gives it.
 */
public class GroupSetup {

    private User user;
    private Boolean fullSetup = false;
    private String groupName;
    /**
     * The step that waits for a chat line, or null when none does
     */
    private Page page;
    /**
     * Keyed by the lower-case step name, e.g. chatcolor, which is the key Group reads.
     */
    private Map<String, String> values = new LinkedHashMap<>();

    public GroupSetup(User user) {
        this.user = user;
    }

    /**
     * @param fullSetup true = a new group, asked for its name, prefix, suffix and chat colour in
     *                  turn; false = an existing group, whose step the caller sets
     */
    public void getFullSetup(Boolean fullSetup) {
        this.fullSetup = fullSetup;
        // For an edit, no chat line is taken until setPage picks a step.
        page = fullSetup ? Page.NAME : null;
    }

    /**
     * Starts the current step: closes the menu and asks for its value
     */
    public void getSetup() {
        if (page != null) {
            user.getPlayer().closeInventory();
            user.getPlayer().sendMessage(EasyPrefix.getPrefix() + "§7Type the group's §e" + page.name().toLowerCase() + "§7 in the chat:");
        }
    }

    /**
     * Takes a chat line for the current step, and saves the group after the last one
     *
     * @return false when no step waits, so the line is chat
     */
    public boolean setInput(String line) {
        if (page == null) {
            return false;
        }
        if (page == Page.NAME) {
            groupName = line;
        } else {
            values.put(page.name().toLowerCase(), line);
        }
        if (fullSetup && page != Page.CHATCOLOR) {
            // Relies on the enum order; CHATCOLOR, the last constant, ends a full setup.
            page = Page.values()[page.ordinal() + 1];
            getSetup();
            return true;
        }
        Config config = new Config();
        // A full setup with a name already in use overwrites that group's values.
        values.forEach((key, value) -> config.set("config.prefix." + groupName + "." + key, value));
        config.save();
        page = null;
        user.getSetup().setInSetup(false, fullSetup);
        user.getPlayer().sendMessage(EasyPrefix.getPrefix() + "§aGroup " + groupName + " has been saved!");
        return true;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public enum Page {
        NAME, PREFIX, SUFFIX, CHATCOLOR
    }
}
