// Stand-in for the game's screen handler; only what the radial menu reads.
package net.minecraft;

public class class_1703 {
    public int field_7763;
}
