// Stand-in for Minecraft's NbtCompound (class_2487): named values, read back with the game's defaults when absent.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public void method_10548(String key, float value) {
        values.put(key, value);
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String string ? string : "";
    }

    /**
     * A stored int reads as 0 here, whereas the game converts any stored number.
     */
    public float method_10583(String key) {
        return values.get(key) instanceof Float number ? number : 0;
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Integer number ? number : 0;
    }
}
