// Stand-in for Brigadier's argument type.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    // Reads the value at the start of rest; null when there is none.
    T parse(String rest);
}
