// Stand-in for Minecraft's EntityArgumentType (class_2186): a player's name or @a, found among the server's players.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

public class class_2186 implements ArgumentType<String> {
    private final boolean single;

    private class_2186(boolean single) {
        this.single = single;
    }

    public static class_2186 method_9308() {
        return new class_2186(false);
    }

    public static class_2186 method_9305() {
        return new class_2186(true);
    }

    @Override
    public String parse(String word) throws CommandSyntaxException {
        if (single && word.equals("@a")) {
            throw new CommandSyntaxException("Only one player is allowed, but the provided selector allows more than one");
        }
        return word;
    }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        class_3324 players = context.getSource().method_9211().method_3760();
        class_3222 named = players.method_14566(selector);
        // Only @a or an exact name matches; @p, @s and @r find nobody, unlike Minecraft.
        List<class_3222> found = selector.equals("@a") ? List.copyOf(players.method_14571()) : named == null ? List.of() : List.of(named);
        if (found.isEmpty()) {
            throw new CommandSyntaxException("No player was found");
        }
        return found;
    }

    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return method_9312(context, name).iterator().next();
    }
}
