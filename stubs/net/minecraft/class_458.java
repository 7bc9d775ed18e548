// Stand-in for the game's key-binds screen; its rebinding is the start's "bind" line. Closing returns to the parent.
package net.minecraft;

public class class_458 extends class_437 {
    private final class_437 parent;

    public class_458(class_437 parent, class_315 options) {
        super(class_2561.method_43471("controls.keybinds.title"));
        this.parent = parent;
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }
}
