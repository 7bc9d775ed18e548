package com.syvelin.justkeys.justkeys.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.syvelin.justkeys.justkeys.KeybindProfile;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1041;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

// Profile manager.
// Profiles are stored as <name>.json in the keybindprofiles folder of the config directory
// (ex : .minecraft/config/keybindprofiles/), which is created if necessary.
//
// Switch keys:
//   1- At each tick, the profiles are read and grouped by their "switchKey".
//   2- The state of each switch key is read.
//   3- When a key gets pressed, we cycle through the profiles bound to that switch key in
//      alphabetical order.

@Environment(EnvType.CLIENT)
public class ProfileManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create(); // Allows to save nicer (indent) json files
    /**
     * Resolved once at class load; every profile path below is DIR plus the name plus ".json".
     */
    private static final Path DIR = FabricLoader.getInstance()
            .getConfigDir().resolve("keybindprofiles");

    public static String activeProfile = null; // Name of the last saved or applied profile

    // Switch key translation key → pressed state at the previous tick.
    private static final Map<String, Boolean> hotkeyPressedState = new HashMap<>();

    static {
        // Runs on first use of the class so listing and writing find the folder; a failure is only
        // logged.
        try { Files.createDirectories(DIR); } catch (IOException e) { e.printStackTrace(); }
    }

    public static List<String> listProfiles() {
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.list(DIR)) {
            files.forEach((Path p) -> {
                String fileName = p.getFileName().toString();
                if (fileName.endsWith(".json")) {
                    // Drops the 5 characters of ".json", so "Default.json" gives "Default".
                    names.add(fileName.substring(0, fileName.length() - 5));
                }
            });
        } catch (IOException e) { e.printStackTrace(); }
        // Sorting fixes the order for both the screen and cycling; String order puts uppercase
        // first, so "Zed" comes before "alpha".
        Collections.sort(names);
        return names;
    }

    public static void saveCurrentAsProfile(String name) { // Capture current bindings into a profile file (overwriting any existing one) and mark it active.
        KeybindProfile profile = new KeybindProfile(name);
        putCurrentBindings(profile);
        writeProfile(profile);
        activeProfile = name;
    }

    private static void putCurrentBindings(KeybindProfile profile) {
        class_310 client = class_310.method_1551(); // client = Minecraft instance
        for (class_304 binding : client.field_1690.field_1839) {
            profile.bindings.put(binding.method_1431(), binding.method_1428());
        }
    }

    private static boolean writeProfile(KeybindProfile profile) {
        // Overwrites any existing file of that name; write errors are logged and give false.
        Path file = DIR.resolve(profile.name + ".json");
        try (var writer = Files.newBufferedWriter(file)) {
            GSON.toJson(profile, writer);
            return true;
        } catch (IOException e) { e.printStackTrace(); return false; }
    }

    // Apply the bindings of the profile named "name" to the KeyBindings in the options; false if it can't be read
    public static boolean applyProfile(String name) {
        KeybindProfile profile = loadProfileData(name);
        if (profile == null) return false;
        class_310 client = class_310.method_1551();
        for (class_304 binding : client.field_1690.field_1839) {
            // Bindings missing from the profile keep their current key, so older profiles still
            // apply.
            String saved = profile.bindings.get(binding.method_1431());
            if (saved != null) {
                binding.method_1422(class_3675.method_15981(saved));
            }
        }
        class_304.method_1426(); // Rebuild the key → binding lookup
        client.field_1690.method_1640(); // Save in options.txt
        activeProfile = name;
        return true;
    }

    // Writes the current bindings into the profile "name", keeping its name and switch key.
    // Does nothing when name is null (no active profile) or the profile can't be read.
    public static void updateProfileBindings(String name) {
        KeybindProfile profile = name == null ? null : loadProfileData(name);
        if (profile == null) return;
        putCurrentBindings(profile);
        writeProfile(profile);
    }

    // Reads a profile from the profiles folder (null if missing or unreadable)
    public static KeybindProfile loadProfileData(String name) {
        Path file = DIR.resolve(name + ".json");
        if (!Files.exists(file)) return null;
        try (var reader = Files.newBufferedReader(file)) {
            // An empty file parses to null, which callers treat like a missing profile.
            return GSON.fromJson(reader, KeybindProfile.class);
        } catch (IOException | JsonParseException e) { e.printStackTrace(); return null; }
    }

    // Assigns (or removes if translationKey is null) the switch key of a profile, without reapplying the bindings.
    public static void setSwitchKey(String profileName, String translationKey) {
        KeybindProfile profile = loadProfileData(profileName);
        if (profile == null) return;
        // Other fields are written back as read, so the stored bindings stay unchanged.
        profile.switchKey = translationKey;
        writeProfile(profile);
    }

    public static void createProfileFromCurrent(String name) { // Creates profile from current bindings (or overwrites if name exists)
        saveCurrentAsProfile(name);
    }

    // Creates the "Default" profile containing the current bindings if no profile exist yet
    public static void ensureDefaultProfile() {
        // Runs every time the selection screen opens; it saves only when the folder holds no .json
        // file.
        if (listProfiles().isEmpty()) saveCurrentAsProfile("Default");
    }

    // Renames a profile (writes the file under its new name, then deletes the old file).
    // The bindings data are preserved.
    public static void renameProfile(String oldName, String newName) {
        if (oldName.equals(newName)) return;
        KeybindProfile profile = loadProfileData(oldName);
        if (profile == null) return;
        Path oldFile = DIR.resolve(oldName + ".json");
        try {
            profile.name = newName;
            // The old file is deleted only once the new one is written, so a failure keeps the
            // old profile; an existing newName profile is overwritten.
            if (!writeProfile(profile)) return;
            Files.deleteIfExists(oldFile);
            // If the renamed profile is the applied one, follow with the name.
            if (oldName.equals(activeProfile)) activeProfile = newName;
        } catch (Exception e) { e.printStackTrace(); }
    }

    // Deletes the json file of the profile from the storage
    public static void deleteProfile(String name) {
        Path file = DIR.resolve(name + ".json");
        try { Files.deleteIfExists(file); } catch (IOException e) { e.printStackTrace(); }
        // The active name is cleared even if the delete failed.
        if (name.equals(activeProfile)) activeProfile = null;
    }

    private static Map<String, List<String>> groupProfilesByHotkey() {
        Map<String, List<String>> groups = new LinkedHashMap<>(); // Switch key translation key -> list of profiles
        for (String name : listProfiles()) {
            KeybindProfile profile = loadProfileData(name); // Loads each profile
            if (profile != null && profile.switchKey != null) {
                // Names come from listProfiles in sorted order, so each group is alphabetical and
                // cycling follows it.
                groups.computeIfAbsent(profile.switchKey, k -> new ArrayList<>()).add(name);
            }
        }
        return groups;
    }

    // Called each client tick, checks the switch keys of all profiles and cycles the group of any key that was just pressed.
    public static void checkProfileHotkeys() {
        Map<String, List<String>> groups = groupProfilesByHotkey();
        class_310 client = class_310.method_1551();
        class_1041 window = client.method_22683();
        for (var entry : groups.entrySet()) {
            String switchKeyTranslation = entry.getKey();
            List<String> group = entry.getValue();
            class_3675.class_306 key = class_3675.method_15981(switchKeyTranslation);
            // Polls the key state directly, independent of any binding that uses the same key.
            boolean down = class_3675.method_15987(window, key.method_1444());
            boolean wasDown = hotkeyPressedState.getOrDefault(switchKeyTranslation, false);
            // Edge-triggered: holding the key switches once, since the map keeps each key's state
            // across ticks.
            if (down && !wasDown) cycleWithinGroup(group);
            hotkeyPressedState.put(switchKeyTranslation, down);
        }
    }

    static void cycleWithinGroup(List<String> group) {
        if (group.isEmpty()) return;
        // indexOf gives -1 when the active profile is null or in another group, so next is 0; with
        // [A, B, C], B active goes to C and C wraps to A.
        int index = group.indexOf(activeProfile);
        int next = (index + 1) % group.size();

        applyProfile(group.get(next));

        class_310 client = class_310.method_1551();
        // field_1724 can be null; the switch has already happened, only the message is skipped.
        if (client.field_1724 != null) {
            client.field_1724.method_7353(class_2561.method_43469("justkeys.message.profile_switched", group.get(next)), true);
        }
    }
}
