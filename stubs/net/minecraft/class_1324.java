// Stand-in for Minecraft's EntityAttributeInstance (class_1324): a base value and modifiers by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final class_1320 attribute;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_6880<class_1320> attribute) {
        this.attribute = attribute.comp_349();
    }

    public boolean method_6200(class_2960 id) {
        return modifiers.remove(id) != null;
    }

    public void method_26837(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    /**
     * Modifiers of other operations are ignored, and the base cannot be set apart from the
     * default, unlike the game.
     */
    public double method_6194() {
        double value = attribute.fallback + sum(class_1322.class_1323.field_6328);
        return attribute.method_6165(value * (1 + sum(class_1322.class_1323.field_6330)));
    }

    private double sum(class_1322.class_1323 operation) {
        return modifiers.values().stream().filter(modifier -> modifier.operation() == operation).mapToDouble(class_1322::value).sum();
    }
}
