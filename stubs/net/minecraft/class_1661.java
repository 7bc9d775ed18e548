// Stand-in for the player's inventory; only what the radial menu reads.
package net.minecraft;

public class class_1661 {
    public int method_67532() {
        return 0;
    }

    public class_1799 method_5438(int slot) {
        return class_1799.field_8037;
    }
}
