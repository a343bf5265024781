// Stand-in for Minecraft's LivingEntity (class_1309): attributes, health, climbing (a flag standing in for ladders) and jumping.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private float health;
    public boolean climbing;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        for (class_6880<class_1320> attribute : List.of(class_5134.field_23719, class_5134.field_47760,
                class_5134.field_23721, class_5134.field_23716, class_5134.field_23728)) {
            attributes.put(attribute, new class_1324(attribute));
        }
        health = method_6063();
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.get(attribute);
    }

    public double method_26825(class_6880<class_1320> attribute) {
        return attributes.get(attribute).method_6194();
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, method_6063()));
    }

    public float method_6063() {
        return (float) method_26825(class_5134.field_23716);
    }

    public boolean method_6101() {
        return climbing;
    }

    /**
     * Vertical velocity is set straight to the attribute value, without the sprint boost or the
     * block and effect factors the game adds.
     */
    public void method_6043() {
        class_243 velocity = method_18798();
        method_18800(velocity.field_1352, method_26825(class_5134.field_23728), velocity.field_1350);
        field_6007 = true;
    }
}
