// Stand-in for the game's slot action type; only what the radial menu names.
package net.minecraft;

public enum class_1713 {
    field_7791
}
