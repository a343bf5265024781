// Stand-in for Minecraft's SoundEvents (class_3417): the two sounds the mod plays, registered as the game does.
package net.minecraft;

public class class_3417 {
    public static final class_6880.class_6883<class_3414> field_15204 = register("block.note_block.hat");
    public static final class_3414 field_14709 = register("entity.player.levelup").comp_349();

    private static class_6880.class_6883<class_3414> register(String path) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        class_6880.class_6883<class_3414> entry = new class_6880.class_6883<>(new class_5321<>(id), new class_3414(id));
        class_7923.SOUNDS.add(entry);
        return entry;
    }
}
