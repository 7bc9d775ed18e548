package com.syvelin.justkeys.justkeys.client;

import com.syvelin.justkeys.justkeys.KeybindProfile;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_2561;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

// Screen for selecting a profile: one row per profile (apply, switch key, edit), a "New profile" button at the top
// and a "Back" button below the list that returns to the parent screen.
@Environment(EnvType.CLIENT)
public class ProfileSelectScreen extends class_437 {
    private final class_437 parent;
    private String listeningForProfile = null; // Name of the profile for which we are capturing the switch key (null if none).
    private class_4185 listeningButton = null; // Button clicked for capture (to update its label while listening).

    public ProfileSelectScreen(class_437 parent) {
        super(class_2561.method_43471("justkeys.screen.profiles.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Saves current bindings as "Default" when there are no profiles, so the list is never
        // empty on first open.
        ProfileManager.ensureDefaultProfile();
        List<String> profiles = ProfileManager.listProfiles();

        // Rows start at y 40, below New Profile at y 10, 24 apart; the third row sits at 88.
        int y = 40;
        int rowH = 24;
        int cx = this.field_22789 / 2;

        for (String name : profiles) {
            // Applying button for the bindings
            method_37063(class_4185.method_46430(class_2561.method_43470(name), btn -> {
                        // Ignored while a switch key is being captured.
                        if (listeningForProfile != null) return;
                        ProfileManager.applyProfile(name);
                        // Open the game's key binding options to show the applied bindings; changes made
                        // there are written into the profile when it closes.
                        this.field_22787.method_1507(new TrackedControlsScreen(this, this.field_22787.field_1690));
                    })
                    .method_46434(cx - 130, y, 140, 20)
                    .method_46431());

            // Hotkey button (shows current hotkey and allows re-assignment).
            String hotkeyLabel = getHotkeyLabel(name);
            class_4185 hotkeyBtn = class_4185.method_46430(class_2561.method_43470(hotkeyLabel),
                    btn -> startListening(name, btn))
                    .method_46434(cx + 14, y, 50, 20)
                    .method_46431();
            method_37063(hotkeyBtn);

            // Edit button "✎" for the profile (renaming/deletion).
            method_37063(class_4185.method_46430(class_2561.method_43470("✎"),
                    btn -> this.field_22787.method_1507(new EditProfileScreen(parent, name)))
                    .method_46434(cx + 68, y, 30, 20)
                    .method_46431());

            // After the loop y is just below the last row, where Back is placed.
            y += rowH;
        }

        // "New Profile" button at the top.
        method_37063(class_4185.method_46430(class_2561.method_43471("justkeys.button.new_profile"),
                        btn -> this.field_22787.method_1507(new CreateProfileScreen(this)))
                .method_46434(cx - 100, 10, 200, 20)
                .method_46431());

        // "Back" button (below the profiles).
        method_37063(class_4185.method_46430(class_2561.method_43471("justkeys.button.back"),
                        btn -> this.field_22787.method_1507(parent))
                .method_46434(cx - 100, y + 10, 200, 20)
                .method_46431());
    }

    private String getHotkeyLabel(String profileName) {
        KeybindProfile profile = ProfileManager.loadProfileData(profileName);
        // Shows the unset label when the profile has no switch key or can't be read.
        if (profile == null || profile.switchKey == null) return class_2561.method_43471("justkeys.hotkey.unset").getString();
        class_3675.class_306 key = class_3675.method_15981(profile.switchKey);
        return key.method_27445().getString();
    }

    // Starts capturing: next key press becomes the switch key of the profile.
    private void startListening(String profileName, class_4185 button) {
        // Only one capture at a time; clicking another row retargets it and restores the first label.
        cancelListening();
        listeningForProfile = profileName;
        listeningButton = button;
        button.method_25355(class_2561.method_43470("> <"));
    }

    @Override
    public boolean method_25404(class_11908 input) {
        if (listeningForProfile != null) { // If capture in progress, escape cancels it.
            if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE) {
                cancelListening();
                return true;
            }
            // Keyboard key for the pressed key code
            class_3675.class_306 key = class_3675.class_307.field_1668.method_1447(input.comp_4795()); 
            // Any key other than Escape, Enter included, becomes the switch key, stored as a
            // translation key in the form checkProfileHotkeys reads back.
            ProfileManager.setSwitchKey(listeningForProfile, key.method_1441());
            listeningButton.method_25355(class_2561.method_43470(key.method_27445().getString()));
            listeningForProfile = null;
            listeningButton = null;
            // Consumed so the key is not also handled by the screen itself.
            return true;
        }
        return super.method_25404(input);
    }

    private void cancelListening() {
        if (listeningButton != null) {
            // Rebuilt from the saved profile, so a cancelled capture shows the previous key again.
            listeningButton.method_25355(class_2561.method_43470(getHotkeyLabel(listeningForProfile)));
        }
        listeningForProfile = null;
        listeningButton = null;
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(parent);
    }
}
