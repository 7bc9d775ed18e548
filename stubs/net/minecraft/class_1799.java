// Stand-in for the game's item stack; only what the radial menu reads.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799();

    public class_1799 method_7972() {
        return new class_1799();
    }
}
