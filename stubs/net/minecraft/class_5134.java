// Stand-in for Minecraft's EntityAttributes (class_5134): the attributes the mod changes, with a player's base values.
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23719 = of(0.1, 0, 1024), field_47760 = of(1, 0.0625, 16),
            field_23721 = of(1, 0, 2048), field_23716 = of(20, 1, 1024), field_23728 = of(0.42, 0, 32);

    private static class_6880<class_1320> of(double fallback, double min, double max) {
        return new class_6880.class_6883<>(null, new class_1320(fallback, min, max));
    }
}
