// Stand-in for Minecraft's ClientPlayerEntity (class_746): the client's copy of a player, sharing its tracked data as the game's sync would.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_1937 world, class_3222 player) {
        super(world, player.method_5477().getString());
        field_6011 = player.method_5841();
    }
}
