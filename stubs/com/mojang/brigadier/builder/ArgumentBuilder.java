// Replacement for Brigadier's ArgumentBuilder: fluent base for building tree nodes.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.*;
import java.util.function.Predicate;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    final List<CommandNode<S>> children = new ArrayList<>();
    Predicate<S> requirement = s -> true;
    Command<S> command;

    public T then(ArgumentBuilder<S, ?> argument) {
        // Same-named children replace each other when built, where Brigadier merges them.
        children.add(argument.build());
        return (T) this;
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return (T) this;
    }

    public T executes(Command<S> command) {
        this.command = command;
        return (T) this;
    }

    public abstract CommandNode<S> build();
}
