// Stand-in for Brigadier's literal node builder.
package com.mojang.brigadier.builder;

import java.util.Map;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    public LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    @Override
    public String read(String rest, Map<String, Object> arguments) {
        // Prefix match only; the dispatcher checks what follows.
        return rest.startsWith(literal) ? literal : null;
    }
}
