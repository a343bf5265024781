// Stand-in for the game's start: boots the mod, makes a world with the named players, ticks it 20 times a second and runs console commands.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Optional;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;

public class Main {
    private static MinecraftServer server;

    public static synchronized MinecraftServer boot(String... names) {
        if (server == null) {
            FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
            server = new MinecraftServer();
            for (String name : names) {
                server.method_3760().method_14571().add(new class_3222(server.method_30002(), name));
            }
            if (names.length > 0) {
                class_310.method_1551().field_1724 = new class_746(new class_1937(true), server.method_3760().method_14571().get(0));
            }
        }
        return server;
    }

    public static void main(String[] args) throws InterruptedException {
        // Arguments are taken as player names, unlike the game's server Main, which parses them as
        // launch options.
        MinecraftServer server = boot(args);
        class_2168 console = new class_2168(server, 4);
        BlockingQueue<Optional<String>> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> lines.add(Optional.of(line)));
            lines.add(Optional.empty());
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            long next = System.currentTimeMillis() + 50;
            for (Optional<String> line; (line = lines.poll()) != null; ) {
                if (line.isEmpty()) return;
                String command = line.get();
                if (command.endsWith("\t")) {
                    String typed = command.substring(0, command.length() - 1).replaceFirst("^/", "");
                    System.out.println(String.join(" ", server.method_3734().method_9235().getCompletionSuggestions(typed, console).join().getList()));
                } else {
                    server.method_3734().method_44252(console, command);
                }
            }
            server.method_3748();
            Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
        }
    }
}
