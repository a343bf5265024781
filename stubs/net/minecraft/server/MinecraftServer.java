// Stand-in for Minecraft's MinecraftServer: one world, its players and commands; a tick ticks every player, then the end-of-tick event.
package net.minecraft.server;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_1937 world = new class_1937(false);
    private final class_3324 playerManager = new class_3324();
    private final class_2170 commandManager = new class_2170();

    public class_1937 method_30002() {
        return world;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public void method_3748() {
        List.copyOf(playerManager.method_14571()).forEach(class_3222::method_5773);
        // Only the end event fires; Fabric also fires START_SERVER_TICK.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
