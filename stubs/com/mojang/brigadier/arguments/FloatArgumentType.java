// Replacement for Brigadier's FloatArgumentType: a float argument with bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class FloatArgumentType implements ArgumentType<Float> {
    private final float min, max;

    private FloatArgumentType(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public static FloatArgumentType floatArg(float min) {
        return new FloatArgumentType(min, Float.MAX_VALUE);
    }

    public static FloatArgumentType floatArg(float min, float max) {
        return new FloatArgumentType(min, max);
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }

    public Float parse(String word) throws CommandSyntaxException {
        // Forms such as 1. are rejected here, although Brigadier's reader accepts them.
        if (!word.matches("-?\\d*\\.?\\d+")) throw new CommandSyntaxException("Invalid float '" + word + "'");
        float value = Float.parseFloat(word);
        if (value < min || value > max)
            throw new CommandSyntaxException("Float must not be " + (value < min ? "less than " + min : "more than " + max) + ", found " + value);
        return value;
    }
}
