// Stand-in for the game's text field: its text, and Backspace.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_342 {
    private String text = "";

    public class_342(Object textRenderer, int x, int y, int width, int height, class_2561 message) {
    }

    public String method_1882() {
        return text;
    }

    public void method_1852(String text) {
        this.text = text;
    }

    public boolean method_25404(class_11908 input) {
        // Only Backspace is handled; the game's field handles many more keys.
        if (input.comp_4795() != GLFW.GLFW_KEY_BACKSPACE || text.isEmpty()) return false;
        text = text.substring(0, text.length() - 1);
        return true;
    }
}
