package com.syvelin.justkeys.justkeys.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

// "Create Profile" screen: name field + Save (captures current bindings) or Cancel.
@Environment(EnvType.CLIENT)
public class CreateProfileScreen extends class_437 {
    private final class_437 parent;
    private class_342 nameField;

    /**
     * parent is kept so Cancel can return to it, and so can the selection screen opened after
     * saving.
     */
    public CreateProfileScreen(class_437 parent) {
        super(class_2561.method_43471("justkeys.screen.create.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Profile name input field.
        nameField = new class_342(this.field_22793, this.field_22789 / 2 - 100, this.field_22790 / 2 - 20, 200, 20, class_2561.method_43471("justkeys.field.name"));
        method_37063(nameField);
        // Focus the field so the name can be typed right away
        method_48265(nameField);

        method_37063(class_4185.method_46430(class_2561.method_43471("justkeys.button.save"), btn -> save())
                .method_46434(this.field_22789 / 2 - 100, this.field_22790 / 2 + 10, 95, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43471("justkeys.button.cancel"), btn -> this.field_22787.method_1507(parent))
                .method_46434(this.field_22789 / 2 + 5, this.field_22790 / 2 + 10, 95, 20).method_46431());
    }

    /**
     * Blank or whitespace-only names are ignored and the screen stays open; an existing name is
     * overwritten.
     */
    private void save() {
        String name = nameField.method_1882().trim();
        if (!name.isEmpty()) {
            ProfileManager.createProfileFromCurrent(name);
            // Return to selection screen after saving
            this.field_22787.method_1507(new ProfileSelectScreen(parent));
        }
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // Enter is consumed here, so it acts as Save and never reaches the field.
        if (input.comp_4795() == GLFW.GLFW_KEY_ENTER) {
            save();
            return true;
        }
        // Other keys go to the focused field (typing letters).
        return super.method_25404(input);
    }

    /**
     * Closing goes back to the parent screen without saving.
     */
    @Override
    public void method_25419() {
        this.field_22787.method_1507(parent);
    }
}
