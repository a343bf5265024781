// Replacement for Brigadier's CommandDispatcher: holds the command tree, parses and runs typed commands, lists suggestions.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new LiteralCommandNode<>("", s -> true, null, List.of());

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        // Registering a second command with the same name replaces the first in this stub, whereas
        // Brigadier merges the new node's children into the existing one.
        root.children.put(node.name, node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new HashMap<>();
        Command<S> command = walk(input, source, args).command;
        if (command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return command.run(new CommandContext<>(source, args));
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        int space = input.lastIndexOf(' ');
        String partial = input.substring(space + 1);
        Map<String, Object> args = new HashMap<>();
        List<String> list = new ArrayList<>();
        try {
            for (CommandNode<S> child : (space < 0 ? root : walk(input.substring(0, space), source, args)).children.values()) {
                if (!child.requirement.test(source)) continue;
                if (child.provider != null)
                    list.addAll(child.provider.getSuggestions(new CommandContext<>(source, args), new SuggestionsBuilder()).join().getList());
                if (child.type == null && child.name.regionMatches(true, 0, partial, 0, partial.length())) list.add(child.name);
            }
        } catch (CommandSyntaxException e) {
            list.clear();
        }
        return CompletableFuture.completedFuture(new Suggestions(list));
    }

    /**
     * Input is split on each single space, so quoted or multi-word arguments are not read as one
     * value, unlike Brigadier's string reader.
     */
    private CommandNode<S> walk(String input, S source, Map<String, Object> args) throws CommandSyntaxException {
        CommandNode<S> node = root;
        next:
        for (String word : input.split(" ", -1)) {
            CommandNode<S> literal = node.children.get(word);
            if (literal != null && literal.type == null && literal.requirement.test(source)) {
                node = literal;
                continue;
            }
            CommandSyntaxException error = new CommandSyntaxException(node == root ? "Unknown command" : "Incorrect argument for command");
            for (CommandNode<S> child : node.children.values()) {
                if (child.type != null && child.requirement.test(source)) {
                    try {
                        args.put(child.name, child.type.parse(word));
                        node = child;
                        continue next;
                    } catch (CommandSyntaxException e) {
                        error = e;
                    }
                }
            }
            throw error;
        }
        return node;
    }
}
