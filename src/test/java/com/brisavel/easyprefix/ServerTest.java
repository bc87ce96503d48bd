/*
 * Base for the end-to-end tests: each test starts without config.yml, run feeds a script to a
 * fresh test server and returns all it printed, and writeConfig gives a step that writes
 * config.yml. Strings and Runnables mix in one script, so the file can change on disk between
 * lines, e.g. before a reload; calling run() on such a step directly writes the file before the
 * server starts.
 */
package com.Brisavel.EasyPrefix;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Iterator;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;

/**
 * Runs the stand-in server with the plug-in; each test starts without a config file.
 */
abstract class ServerTest {

    static final Path CONFIG = Path.of("plugins/EasyPrefix/config.yml");

    // Groups default, admin and vip, in that order
    static final String GROUPS = "config:\n  noperms: '§cNo permission'\n  error: '§cNo such group'\n  prefix:\n"
            + "    default: {prefix: '&7', suffix: '', chatcolor: '&f'}\n"
            + "    admin: {prefix: '&c[Admin] ', suffix: '', chatcolor: '&e'}\n"
            + "    vip: {prefix: '&b[VIP] ', suffix: '', chatcolor: '&f'}\n";

    @BeforeEach
    void removeConfig() throws IOException {
        // Without the file, onEnable copies the packaged defaults, unless the test writes its own
        // first.
        Files.deleteIfExists(CONFIG);
    }

    /**
     * Starts the server, types each String at its console and runs each Runnable in between, stops
     * it, and gives back what it printed.
     */
    static String run(Object... steps) throws Exception {
        Iterator<Object> next = Arrays.asList(steps).iterator();
        // Each readLine runs pending Runnables in order and returns the next String; null at the
        // end of the script stops the server.
        BufferedReader console = new BufferedReader(Reader.nullReader()) {
            @Override
            public String readLine() {
                while (next.hasNext()) {
                    Object step = next.next();
                    if (!(step instanceof Runnable)) {
                        // Any other type of step fails here with a ClassCastException.
                        return (String) step;
                    }
                    ((Runnable) step).run();
                }
                return null;
            }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Server.run(console, new PrintStream(out, true, StandardCharsets.UTF_8));
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Writes config.yml by hand, as a server owner would
     */
    static Runnable writeConfig(String yaml) {
        return () -> {
            try {
                Files.createDirectories(CONFIG.getParent());
                Files.writeString(CONFIG, yaml);
            } catch (IOException e) {
                // Runnable.run cannot throw IOException, so it is rethrown unchecked.
                throw new UncheckedIOException(e);
            }
        };
    }
}
