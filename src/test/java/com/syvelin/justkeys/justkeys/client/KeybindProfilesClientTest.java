/*
 * JUnit tests that drive the booted client through Game.play's typed lines and check what the
 * commands print, what ProfileManager holds and what lands on disk. Each test starts from
 * Game.reset: no profile files, none active, no screen and jump bound to Space. "/keybinds" lines
 * go through the registered client command, "bind" changes a binding, "options" prints the current
 * bindings, and "press", "release" and "tick" feed keys in and then run a client tick, which is
 * when profile keys are handled.
 */
package com.syvelin.justkeys.justkeys.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KeybindProfilesClientTest {
    @BeforeEach
    void reset() throws Exception {
        Game.reset();
    }

    @Test
    void saveWritesTheCurrentBindings() {
        assertEquals("Profile saved: my pvp\n", Game.play("bind key.jump j", "/keybinds save my pvp"));
        assertEquals("key.keyboard.j", ProfileManager.loadProfileData("my pvp").bindings.get("key.jump"));
        assertEquals("my pvp", ProfileManager.activeProfile);
    }

    @Test
    void loadPutsTheBindingsBackAndSavesOptions() throws Exception {
        Game.play("/keybinds save my pvp", "bind key.jump j");
        assertEquals("Profile loaded: my pvp\n", Game.play("/keybinds load my pvp"));
        // Loading puts Space back on jump although j was bound after saving, and the options line
        // in the file has the key_<binding>:<key> form.
        assertTrue(Game.play("options").contains("key.jump = key.keyboard.space"));
        assertTrue(Files.readString(Path.of("target/test-run/options.txt")).contains("key_key.jump:key.keyboard.space"));
    }

    @Test
    void listAnswersTheSortedNames() {
        Game.play("/keybinds save b", "/keybinds save Zed", "/keybinds save a");
        // Plain String order puts capital letters first, so Zed comes before a.
        assertEquals("Zed, a, b\n", Game.play("/keybinds list"));
    }

    @Test
    void switchKeyCyclesItsGroupOncePerPress() throws Exception {
        // A malformed file is skipped.
        Files.writeString(Game.PROFILES.resolve("bad.json"), "{bad");
        // After this a holds jump on j, b and c hold it on Space, and c is the active profile
        // because it was saved last.
        Game.play("bind key.jump j", "/keybinds save a", "bind key.jump space", "/keybinds save b", "/keybinds save c");
        ProfileManager.setSwitchKey("a", "key.keyboard.k");
        ProfileManager.setSwitchKey("b", "key.keyboard.k");
        // c is active and outside the group, so the first press goes to a; holding the key does nothing more.
        assertEquals("Keybind profile: a\n", Game.play("press k", "tick", "tick"));
        assertTrue(Game.play("options").contains("key.jump = key.keyboard.j"));
        // The key must be released and ticked before a new press counts.
        assertEquals("Keybind profile: b\n", Game.play("release k", "tick", "press k", "tick"));
        assertEquals("Keybind profile: a\n", Game.play("release k", "tick", "press k", "tick", "release k", "tick"));
    }

    @Test
    void cycleKeyGoesThroughAllProfilesAndWraps() {
        Game.play("/keybinds save a", "/keybinds save b", "/keybinds save c");
        // Active is c, the last in a, b, c order, so the first F6 press wraps round to a.
        assertEquals("Keybind profile: a\n", Game.play("press f6", "release f6", "tick"));
        assertEquals("Keybind profile: b\n", Game.play("press f6", "release f6", "tick"));
    }
}
