// Stand-in for the game's mouse handler, the radial menu mixin's target.
package net.minecraft;

public class class_312 {
}
