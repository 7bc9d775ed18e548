// Stand-in for the game's draw context; nothing is drawn here.
package net.minecraft;

public class class_332 {
    public int method_51421() {
        return 0;
    }

    public int method_51443() {
        return 0;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_51427(class_1799 stack, int x, int y) {
    }
}
