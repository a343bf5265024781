// Stand-in for Minecraft's BlockTags (class_3481): the tags the mod names.
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2248> field_20341 = of("crops"), field_29193 = of("coal_ores"),
            field_28988 = of("iron_ores"), field_23062 = of("gold_ores"), field_28989 = of("diamond_ores"),
            field_28990 = of("redstone_ores"), field_28991 = of("lapis_ores"), field_29194 = of("emerald_ores"),
            field_29195 = of("copper_ores");

    private static class_6862<class_2248> of(String path) {
        return new class_6862<>(class_2960.method_60655("minecraft", path));
    }
}
