/*
 * Checks a first start without config.yml: the plug-in must copy its packaged config.yml unchanged
 * and answer the bare easyprefix command with its version line.
 */
package com.Brisavel.EasyPrefix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

    @Test
    void startWritesTheDefaultConfigAndAnswersTheCommand() throws Exception {
        String out = run("cmd console easyprefix");

        assertTrue(out.contains("[console] §7Version: 1.0\n"), out);
        assertEquals(new String(Config.class.getResourceAsStream("/config.yml").readAllBytes()), Files.readString(CONFIG));
    }
}
