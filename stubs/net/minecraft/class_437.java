// Stand-in for the game's screen: title, widgets and focus; no drawing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 {
    public final class_2561 field_22785;
    public final List<Object> children = new ArrayList<>();
    public Object focused;
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    protected Object field_22793; // text renderer: none here

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    // Sets the screen up for the client and size, then builds its widgets.
    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    protected void method_48265(Object widget) {
        focused = widget;
    }

    // Escape closes the screen; other keys go to the focused field.
    public boolean method_25404(class_11908 input) {
        if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE) {
            method_25419();
            return true;
        }
        return focused instanceof class_342 field && field.method_25404(input);
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
