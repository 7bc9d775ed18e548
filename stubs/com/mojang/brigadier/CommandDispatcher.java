// Stand-in for Brigadier's dispatcher: walks the registered literal/argument tree along a typed line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> commands = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.add(command);
    }

    // Runs the command that the whole line names; unknown or incomplete lines throw.
    public int execute(String input, S source) {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> children = commands;
        ArgumentBuilder<S, ?> node = null;
        String rest = input;
        while (!rest.isEmpty()) {
            ArgumentBuilder<S, ?> match = null;
            String read = null;
            for (ArgumentBuilder<S, ?> child : children) {
                read = child.read(rest, arguments);
                // A node matches up to a space or the end of the line.
                if (read != null && (rest.length() == read.length() || rest.charAt(read.length()) == ' ')) {
                    match = child;
                    break;
                }
            }
            if (match == null) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
            node = match;
            children = node.getArguments();
            rest = rest.substring(Math.min(rest.length(), read.length() + 1));
        }
        if (node == null || node.getCommand() == null) {
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
