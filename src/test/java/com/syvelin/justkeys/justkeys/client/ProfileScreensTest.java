/*
 * JUnit tests of the profile screens, driven through Game.play's typed lines after Game.reset.
 * open presses and releases F7 and ticks to show the profile list, then runs the given lines
 * there. "screen" prints the open screen's title and its buttons numbered from 0, "click n"
 * presses button n, and "type" enters text into the focused field. In the list each profile takes
 * three buttons in a row, its name (apply), its switch key and ✎ (edit), followed by New Profile
 * and Back.
 */
package com.syvelin.justkeys.justkeys.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProfileScreensTest {
    @BeforeEach
    void reset() throws Exception {
        Game.reset();
    }

    private static String open(String... lines) {
        Game.play("press f7", "release f7", "tick");
        return Game.play(lines);
    }

    @Test
    void openKeyListsProfilesWithADefault() {
        // With no profiles, opening the list creates a Default profile and writes it, so it takes
        // buttons 0 to 2.
        assertEquals("Keybind Profiles\n0: [Default]\n1: [None]\n2: [✎]\n3: [New Profile]\n4: [Back]\n", open("screen"));
        assertTrue(Files.exists(Game.PROFILES.resolve("Default.json")));
    }

    @Test
    void createSavesTheTypedNameAndIgnoresABlankOne() {
        // "type  " types a single space; Enter on that blank name leaves the Create Profile screen
        // open.
        assertTrue(open("click 3", "type  ", "press enter", "release enter", "screen").startsWith("Create Profile\n"));
        assertTrue(Game.play("type my pvp", "press enter", "release enter", "screen").contains("[my pvp]"));
        assertTrue(Files.exists(Game.PROFILES.resolve("my pvp.json")));
    }

    @Test
    void editRenamesThenDeletesAfterConfirming() {
        Game.play("/keybinds save a", "/keybinds save b");
        // A name that can't be written keeps the profile.
        assertTrue(open("click 2", "type /x", "click 1", "screen").contains("0: [a]"));
        // The edit field starts with the current name, so typing 2 renames a to a2, and the old
        // file goes away.
        assertTrue(Game.play("click 2", "type 2", "click 1", "screen").contains("0: [a2]"));
        assertFalse(Files.exists(Game.PROFILES.resolve("a.json")));
        // The first click 2 opens the edit screen of a2, the second arms its delete button.
        assertTrue(Game.play("click 2", "click 2", "screen").contains("2: [Click again to delete]"));
        // Deleting returns to the list, where b now comes first.
        assertTrue(Game.play("click 2", "screen").startsWith("Keybind Profiles\n0: [b]"));
        assertFalse(Files.exists(Game.PROFILES.resolve("a2.json")));
    }

    @Test
    void switchKeyButtonCapturesTheNextKeyAndEscapeCancels() {
        Game.play("/keybinds save a");
        // Clicking the switch key button makes it wait for the next key.
        assertTrue(open("click 1", "screen").contains("1: [> <]"));
        assertTrue(Game.play("press escape", "release escape", "screen").contains("1: [None]"));
        // The label K comes from the key's name, upper-cased.
        assertTrue(Game.play("click 1", "press k", "release k", "screen").contains("1: [K]"));
        assertEquals("key.keyboard.k", ProfileManager.loadProfileData("a").switchKey);
    }

    @Test
    void applyingOpensTrackedControlsWhoseEditsGoIntoTheProfile() {
        Game.play("/keybinds save a", "/keybinds save b");
        ProfileManager.setSwitchKey("a", "key.keyboard.k");
        // Clicking a profile's name applies it and opens the controls screen; a binding changed
        // there is saved into that profile on Escape, and its switch key stays.
        open("click 0");
        assertInstanceOf(TrackedControlsScreen.class, class_310.method_1551().field_1755);
        assertEquals("a", ProfileManager.activeProfile);
        Game.play("bind key.jump j", "press escape", "release escape");
        assertInstanceOf(ProfileSelectScreen.class, class_310.method_1551().field_1755);
        assertEquals("key.keyboard.j", ProfileManager.loadProfileData("a").bindings.get("key.jump"));
        assertEquals("key.keyboard.k", ProfileManager.loadProfileData("a").switchKey);
    }
}
