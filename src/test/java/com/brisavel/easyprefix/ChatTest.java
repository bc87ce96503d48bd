/*
 * Sends chat through the test server and checks the printed lines: colour codes allowed one by one
 * by permission, how a player's group is chosen as the stored group and the config change, and
 * PlaceholderAPI text in prefixes.
 */
package com.Brisavel.EasyPrefix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ChatTest extends ServerTest {

    @Test
    void eachColourPermissionTranslatesItsOwnCode() throws Exception {
        // Only red and gold are allowed, so &6 and &c turn into § codes while &9 and the % stay as
        // typed.
        String out = run("join Alex EasyPrefix.Color.red EasyPrefix.Color.gold", "chat Alex &6gold &cred &9blue 50%");

        assertEquals("[chat] §7[Player] Alex§7: §f§6gold §cred &9blue 50%\n", out);
    }

    @Test
    void storedGroupComesBeforePermissionBeforeDefault() throws Exception {
        writeConfig(GROUPS).run();
        // Alex's group goes vip by permission, admin once set, vip again when admin is renamed and
        // reloaded, then default after rejoining without permissions.
        String out = run("join Alex EasyPrefix.vip", "chat Alex a",
                "cmd console easyprefix set Alex admin", "chat Alex b",
                writeConfig(GROUPS.replace("admin", "gone")), "cmd console easyprefix reload", "chat Alex c",
                "join Alex", "chat Alex d");

        assertTrue(out.contains("[chat] §b[VIP] Alex §fa\n"), out);
        assertTrue(out.contains("[chat] §c[Admin] Alex §eb\n"), out);
        assertTrue(out.contains("[chat] §b[VIP] Alex §fc\n"), out);
        assertTrue(out.contains("[chat] §7Alex §fd\n"), out);
    }

    @Test
    void placeholdersAreFilledInOnlyWhenPlaceholderApiIsEnabled() throws Exception {
        writeConfig(GROUPS.replace("'&7'", "'&7%player_name%: '")).run();
        String out = run("join Alex", "chat Alex hi");
        assertTrue(out.contains("[chat] §7Alex: Alex §fhi\n"), out);

        PlaceholderAPI.setEnabled(false);
        // Config.cfg is static, so the config from the run above is still loaded here.
        assertEquals("§7%player_name%: ", new User(new Player("Alex", System.out)).getPrefix());
    }
}
