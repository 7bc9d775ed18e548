// Stand-in for the game's button: a label and what a click does; its builder ignores the layout.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
    private class_2561 message;
    private final Consumer<class_4185> onPress;

    private class_4185(class_2561 message, Consumer<class_4185> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 message, Consumer<class_4185> onPress) {
        return new Builder(new class_4185(message, onPress));
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    // Click.
    public void method_25306() {
        onPress.accept(this);
    }

    public static class Builder {
        private final class_4185 button;

        private Builder(class_4185 button) {
            this.button = button;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            return this;
        }

        /**
         * Gives back the one button made by method_46430 on every call, unlike the game's builder,
         * which makes a new button each time.
         */
        public class_4185 method_46431() {
            return button;
        }
    }
}
