package com.syvelin.justkeys.justkeys;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * On-disk representation of a keybind profile (one {@code .json} file in {@code config/keybindprofiles/}).
 *
 * <p>Plain data holder, (de)serialized by Gson. {@code bindings} maps each key binding's translation key
 * (such as {@code "key.forward"}) to the translation key of its bound key (such as {@code "key.keyboard.w"}).</p>
 */
public class KeybindProfile {
    public String name;
    /**
     * Insertion-ordered, so saved files list the bindings in the order they were captured.
     */
    public Map<String, String> bindings = new LinkedHashMap<>();
    // Translation key (ex: "key.keyboard.f6") of the key that switches to this profile.
    // null if no switch key is configured.
    public String switchKey;

    /**
     * The no-arg constructor lets Gson build instances; fields stay null until read from the file.
     */
    public KeybindProfile() {}
    public KeybindProfile(String name) {
        this.name = name;
    }
}
