package com.syvelin.justkeys.justkeys.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;

// Boots the mod once, as the start does, and plays the start's typed lines.
final class Game {
    static final Path PROFILES = Path.of("target/test-run/config/keybindprofiles");

    static {
        Main.boot("--gameDir", "target/test-run");
    }

    // Returns what the lines printed.
    static String play(String... lines) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            for (String line : lines) Main.handle(line);
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    // No profiles, none active, no screen, jump on Space.
    static void reset() throws IOException {
        Files.createDirectories(PROFILES);
        try (var files = Files.list(PROFILES)) {
            for (Path file : files.toList()) Files.delete(file);
        }
        ProfileManager.activeProfile = null;
        class_310.method_1551().method_1507(null);
        play("bind key.jump space");
    }
}
