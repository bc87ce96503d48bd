/*
 * Drives the easyprefix command from console and player lines: set must write the group to
 * config.yml so it holds after a reload and in a new server run, and each wrong use must get its
 * own message.
 */
package com.Brisavel.EasyPrefix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class CommandTest extends ServerTest {

    static final String PREFIX = "§7[§6EasyPrefix§7] ";

    @Test
    void setStoresTheGroupOnDiskForChatReloadAndRestart() throws Exception {
        writeConfig(GROUPS).run();
        // The player is named alex in lower case; the test server finds players whatever the case.
        String out = run("join Alex", "join Op op", "cmd Op easyprefix set alex admin",
                "chat Alex hi", "cmd Op easyprefix reload", "chat Alex again");
        assertTrue(out.startsWith("[Op] " + PREFIX + "§aSuccess!\n[chat] §c[Admin] Alex §ehi\n"), out);
        assertTrue(out.contains("[chat] §c[Admin] Alex §eagain\n"), out);
        assertTrue(Files.readString(CONFIG).contains("group: admin"));

        // A second run starts a new server that reads the file the first run left; the file is
        // deleted only before each test.
        assertEquals("[chat] §c[Admin] Alex §eafter restart\n", run("join Alex", "chat Alex after restart"));
    }

    @Test
    void errorPaths() throws Exception {
        writeConfig(GROUPS).run();
        // In turn: a player lacking permission tries reload and set, set lacks its group, names an
        // offline player and an unknown group, then the unknown-group text is changed on disk and
        // reloaded.
        String out = run("join Guest", "cmd Guest easyprefix reload",
                "cmd Guest easyprefix set Guest admin", "cmd console easyprefix set Guest",
                "cmd console easyprefix set Nobody admin", "cmd console easyprefix set Guest owner",
                writeConfig(GROUPS.replace("No such group", "Unknown group")), "cmd console easyprefix reload",
                "cmd console easyprefix set Guest owner", "cmd Guest easyprefix what");

        assertTrue(out.startsWith("[Guest] " + PREFIX + "§cNo permission\n"
                + "[Guest] " + PREFIX + "§cNo permission\n"
                + "[console] " + PREFIX + "§7Usage: /easyprefix set <Player> <Prefix>\n"
                + "[console] " + PREFIX + "§cPlayer was not found!\n"
                + "[console] " + PREFIX + "§cNo such group\n"
                + "[console] " + PREFIX + "§aReload complete.\n"
                + "[console] " + PREFIX + "§cUnknown group\n"), out);
        // An unknown subcommand gets the version and author lines, without the prefix.
        assertTrue(out.endsWith("[Guest] §7Version: 1.0\n[Guest] §7Easy Prefix by §6§lExampleDev\n"), out);
    }
}
