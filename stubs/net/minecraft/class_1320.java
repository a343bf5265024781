// Stand-in for Minecraft's EntityAttribute (class_1320): a default value and its bounds.
package net.minecraft;

public class class_1320 {
    final double fallback, min, max;

    public class_1320(double fallback, double min, double max) {
        this.fallback = fallback;
        this.min = min;
        this.max = max;
    }

    public double method_6165(double value) {
        // This clamps; Minecraft's base attribute returns the value unchanged.
        return Math.max(min, Math.min(max, value));
    }
}
