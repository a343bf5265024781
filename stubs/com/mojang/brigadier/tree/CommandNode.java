// Replacement for Brigadier's CommandNode: a tree node with children, requirement and command; an argument node also has a type and suggestions.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.*;
import java.util.function.Predicate;

public class CommandNode<S> {
    public final String name;
    public final Predicate<S> requirement;
    public final Command<S> command;
    public final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    public final ArgumentType<?> type;
    public final SuggestionProvider<S> provider;

    public CommandNode(String name, Predicate<S> requirement, Command<S> command, List<CommandNode<S>> children,
            ArgumentType<?> type, SuggestionProvider<S> provider) {
        this.name = name;
        this.requirement = requirement;
        this.command = command;
        this.type = type;
        this.provider = provider;
        // A repeated name replaces the earlier child, whereas Brigadier merges them.
        children.forEach(c -> this.children.put(c.name, c));
    }
}
