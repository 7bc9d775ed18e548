/*
 * Lets the user rename or delete one stored profile. The name field starts filled with the
 * profile's current name. Enter and the rename button both go through rename(). Every way out of
 * this screen opens a new ProfileSelectScreen on the same parent, so the list is rebuilt from disk
 * after any change.
 */
package com.syvelin.justkeys.justkeys.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

// "Edit Profile" screen: allows renaming and deleting a profile.
@Environment(EnvType.CLIENT)
public class EditProfileScreen extends class_437 {
    private final class_437 parent;
    /**
     * Fixed at construction: rename and delete always act on the file named from this value,
     * whatever is typed in the field.
     */
    private final String profileName;
    private class_342 nameField;
    // Deletion needs two clicks: first click displays a confirmation, second click confirms.
    private boolean confirmingDelete = false;

    public EditProfileScreen(class_437 parent, String profileName) {
        super(class_2561.method_43471("justkeys.screen.edit.title"));
        this.parent = parent;
        this.profileName = profileName;
    }

    @Override
    protected void method_25426() {
        nameField = new class_342(this.field_22793, this.field_22789 / 2 - 100, this.field_22790 / 2 - 40, 200, 20, class_2561.method_43471("justkeys.field.name"));
        nameField.method_1852(profileName);
        method_37063(nameField);

        // Rename button (applies the name entered in the field).
        method_37063(class_4185.method_46430(class_2561.method_43471("justkeys.button.rename"), btn -> rename())
                .method_46434(this.field_22789 / 2 - 100, this.field_22790 / 2 - 10, 200, 20).method_46431());

        // Delete button with confirmation (click again to actually delete).
        method_37063(class_4185.method_46430(class_2561.method_43471("justkeys.button.delete"), btn -> {
            if (!confirmingDelete) {
                confirmingDelete = true;
                btn.method_25355(class_2561.method_43471("justkeys.button.delete_confirm"));
            } else {
                // deleteProfile also clears activeProfile when it matches, so the next cycle in
                // that profile's group gets indexOf(null) = -1 and starts at index 0.
                ProfileManager.deleteProfile(profileName);
                this.field_22787.method_1507(new ProfileSelectScreen(parent));
            }
        }).method_46434(this.field_22789 / 2 - 100, this.field_22790 / 2 + 15, 200, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43471("justkeys.button.back"), btn -> this.field_22787.method_1507(new ProfileSelectScreen(parent)))
                .method_46434(this.field_22789 / 2 - 100, this.field_22790 / 2 + 45, 200, 20).method_46431());
    }

    private void rename() {
        String newName = nameField.method_1882().trim();
        // An empty or unchanged name is not renamed but still leaves the screen; renameProfile
        // overwrites any existing profile already called newName.
        if (!newName.isEmpty() && !newName.equals(profileName)) {
            ProfileManager.renameProfile(profileName, newName);
        }
        this.field_22787.method_1507(new ProfileSelectScreen(parent));
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // Enter is handled before the superclass call so it renames instead of reaching the name
        // field.
        if (input.comp_4795() == GLFW.GLFW_KEY_ENTER) {
            rename();
            return true;
        }
        return super.method_25404(input);
    }

    @Override
    public void method_25419() {
        // Closing returns to a new selection screen rather than straight to parent, matching the
        // Back button.
        this.field_22787.method_1507(new ProfileSelectScreen(parent));
    }
}
