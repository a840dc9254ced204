// Stand-in for brigadier's CommandDispatcher: runs and completes typed commands.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", false);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        ArgumentBuilder<S> node = root;
        for (String rest = input; node != null && !rest.isEmpty(); ) {
            node = next(node, rest);
            if (node != null && node.argument) {
                context.arguments().put(node.name, rest);
            }
            rest = node == null || node.argument ? "" : rest.substring(Math.min(rest.length(), node.name.length() + 1));
        }
        if (node == null || node.command == null) {
            // Brigadier throws CommandSyntaxException here instead.
            throw new IllegalArgumentException("Not a complete command: /" + input);
        }
        return node.command.applyAsInt(context);
    }

    /**
     * This takes raw text and returns plain strings, unlike brigadier, which takes parse results
     * and returns a future of suggestions.
     */
    public List<String> getCompletionSuggestions(String input) {
        ArgumentBuilder<S> node = root;
        String rest = input;
        for (ArgumentBuilder<S> next; rest.contains(" ") && (next = next(node, rest)) != null && !next.argument; node = next) {
            rest = rest.substring(next.name.length() + 1);
        }
        List<String> suggestions = new ArrayList<>();
        for (ArgumentBuilder<S> child : node.children) {
            if (child.suggestions != null) {
                suggestions.addAll(child.suggestions.getSuggestions(new CommandContext<>(null, null), new SuggestionsBuilder(rest)));
            } else if (!child.argument && child.name.startsWith(rest)) {
                suggestions.add(child.name);
            }
        }
        return suggestions;
    }

    private ArgumentBuilder<S> next(ArgumentBuilder<S> node, String rest) {
        for (ArgumentBuilder<S> child : node.children) {
            if (child.argument || rest.equals(child.name) || rest.startsWith(child.name + " ")) {
                return child;
            }
        }
        return null;
    }
}
