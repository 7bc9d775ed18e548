// Stand-in for the game's interaction manager; the radial menu's slot clicks do nothing here.
package net.minecraft;

public class class_636 {
    public void method_2906(int syncId, int slot, int button, class_1713 action, class_746 player) {
    }
}
