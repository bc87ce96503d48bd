/*
 * Clicks through the setup menus of the test server and checks the menus opened, the prompts, the
 * chat that follows and the config.yml left behind. Slots are the menus' own, as the printed menus
 * list them, and each chat line after a prompt is taken as input instead of chat.
 */
package com.Brisavel.EasyPrefix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class SetupTest extends ServerTest {

    @Test
    void editingAPrefixTakesTheNextChatLine() throws Exception {
        // Guest lacks permission and gets no menu; Op opens Setup, then Groups, then the default
        // group, then its prefix item.
        String out = run("join Guest", "cmd Guest easyprefix setup", "join Op op", "cmd Op easyprefix setup",
                "click Op 22", "click Op 9", "click Op 20", "chat Op &c[Edited]", "chat Op hi");

        assertTrue(out.startsWith("[Guest] §7[§6EasyPrefix§7] §cYou do not have permission to do that!\n"
                + "[Op opens] §3EasyPrefix §8» §eSetup\n  22 PLAYER_HEAD §3Groups\n"), out);
        // The group button's lore shows the raw config values, with '&' codes not yet turned into
        // '§'.
        assertTrue(out.contains("  9 CHEST §7default | §7--------------------------- | §7Prefix: §f&7[Player]  | "
                + "§7Suffix: §f&7: | §7Color:  §f&f | §7Permission:  §fEasyPrefix.default\n"), out);
        // The line after the prompt becomes the prefix and is not shown; the next line is chat in
        // the new format.
        assertTrue(out.endsWith("[Op closes]\n[Op] §7[§6EasyPrefix§7] §7Type the group's §eprefix§7 in the chat:\n"
                + "[Op] §7[§6EasyPrefix§7] §aGroup default has been saved!\n[chat] §c[Edited]Op§7: §fhi\n"), out);
        // The file keeps the '&' form; Group translates it only when reading.
        assertTrue(Files.readString(CONFIG).contains("prefix: '&c[Edited]'"));
    }

    @Test
    void addGroupAsksForEachValueThenSavesTheGroup() throws Exception {
        // Slot 10 starts a new group; the four lines give its name, prefix, suffix and chat
        // colour.
        String out = run("join Op op", "cmd Op easyprefix setup", "click Op 22", "click Op 10",
                "chat Op vip", "chat Op &b[VIP]", "chat Op &3", "chat Op &e", "cmd console easyprefix set Op vip",
                "chat Op hi", "cmd Op easyprefix setup", "click Op 22");

        assertTrue(out.contains("§aGroup vip has been saved!\n"), out);
        // Op has no EasyPrefix.vip permission, so vip applies only after the set command.
        assertTrue(out.contains("[chat] §b[VIP]Op§3 §ehi\n"), out);
        assertTrue(out.contains("  10 CHEST §bvip | "), out);
    }

    @Test
    void deleteAfterBackRemovesTheGroup() throws Exception {
        writeConfig(GROUPS).run();
        // Admin's page, delete, back, delete again and confirm; then the default group's page, a
        // border pane, a chat line, and clicks 36 and 45 on the way back to Setup.
        String out = run("join Op op", "cmd Op easyprefix setup", "click Op 22",
                "click Op 10", "click Op 44", "click Op 36", "click Op 44", "click Op 22",
                "cmd Op easyprefix setup", "click Op 22", "click Op 9", "click Op 0", "chat Op still chat",
                "click Op 36", "click Op 45");

        // Back from the delete page reopens the group's own page.
        assertTrue(out.contains("[Op opens] §3EasyPrefix §8» §4Delete\n  22 BARRIER §4Confirm delete\n  36 PLAYER_HEAD §eBack\n"
                + "[Op opens] §3EasyPrefix §8» §eadmin\n"), out);
        assertTrue(out.contains("[Op closes]\n[Op] §7[§6EasyPrefix§7] §cGroup has been deleted!\n"), out);
        // admin is gone from disk, so vip moves up to slot 10.
        assertFalse(Files.readString(CONFIG).contains("admin"));
        assertTrue(out.contains("  10 CHEST §bvip | "), out);
        // A border pane of the group page starts a setup with no step: the chat goes on
        assertTrue(out.contains("[chat] §7Op §fstill chat\n"), out);
        assertFalse(out.contains("[error]"), out);
        assertTrue(out.endsWith("[Op opens] §3EasyPrefix §8» §eSetup\n  22 PLAYER_HEAD §3Groups\n"), out);
    }
}
