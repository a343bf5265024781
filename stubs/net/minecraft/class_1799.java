// Stand-in for Minecraft's ItemStack (class_1799): an item by name.
package net.minecraft;

public class class_1799 {
    private final String item;

    public class_1799(String item) {
        this.item = item;
    }

    public class_1799 method_7972() {
        return new class_1799(item);
    }
}
