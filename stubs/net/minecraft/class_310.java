// Stand-in for Minecraft's MinecraftClient (class_310): the client's player, its HUD and window; no real rendering.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public final class_329 field_1705 = new class_329();
    private final class_1041 window = new class_1041();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }
}
