// Stand-in for the game's window: the GLFW codes of the keys held down.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {
    public final Set<Integer> pressedKeys = new HashSet<>();
}
