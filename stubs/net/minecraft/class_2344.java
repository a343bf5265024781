// Stand-in for Minecraft's FarmlandBlock (class_2344): a block with a moisture of 0 to 7, dry at first.
package net.minecraft;

public class class_2344 extends class_2248 {
    public static final class_2758 field_11009 = new class_2758();

    public class_2344() {
        defaultState = defaultState.method_11657(field_11009, 0);
    }
}
