/*
 * Base of the test classes: before each test it points System.out at a buffer and builds a console
 * over a fresh plugins folder. Its helpers read players, attribute values and files under
 * plugins/BasicSkill. Tests run console lines, then check the buffer, the players and the saved
 * YAML.
 */
package com.norvalia.basicskill;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Locale;

import org.bukkit.attribute.Attribute;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/**
 * Enables BasicSkill in the stand-in server, loaded from the class path, and fails a test whose
 * lines made a handler throw. The default locale is put back after each test.
 */
abstract class ServerTest {

    @TempDir
    File plugins;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final PrintStream stdout = System.out;
    final Locale locale = Locale.getDefault();
    Console console;

    @BeforeEach
    void enable() throws Exception {
        // Autoflush makes each printed line reach out at once, so a check made right after a line
        // sees it.
        System.setOut(new PrintStream(out, true));
        console = new Console(getClass().getClassLoader(), plugins);
    }

    @AfterEach
    void no_handler_threw() {
        System.setOut(stdout);
        // Output and locale are restored before the check, so they are put back even when the
        // check fails.
        Locale.setDefault(locale);
        assertFalse(out.toString().contains("Could not pass"), out.toString());
    }

    void lines(String... lines) throws InterruptedException {
        for (String line : lines)
            console.line(line);
    }

    Player player(String name) {
        return console.players.get(name);
    }

    double attribute(String name, Attribute attribute) {
        return player(name).getAttribute(attribute).getValue();
    }

    File file(String path) {
        return new File(plugins, "BasicSkill/" + path);
    }

    YamlConfiguration yaml(String path) {
        return YamlConfiguration.loadConfiguration(file(path));
    }

    void write(String path, String yaml) throws IOException {
        // Files.writeString needs the data folder to exist; enabling makes it before a test's
        // first line runs.
        Files.writeString(file(path).toPath(), yaml);
    }
}
