/*
 * Base for the test classes. It holds one static server with the players Steve and Alex, resets
 * ModConfig before each test, and offers helpers to run commands as text, look up players, create
 * extra ones and view a player as IPlayerClassComponent.
 */
package com.example.mazerunnerclasses;

import com.example.mazerunnerclasses.util.IPlayerClassComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;

// Boots the game once, as the start does, and runs typed commands as the console.
abstract class GameTest {
    static final MinecraftServer SERVER = Main.boot("Steve", "Alex");
    final List<String> output = new ArrayList<>();

    /**
     * Tests change INSTANCE fields such as builderChance, so a fresh default object per test keeps
     * those changes from leaking into later tests.
     */
    @BeforeEach
    void defaults() {
        ModConfig.INSTANCE = new ModConfig();
    }

    String run(int level, String command) {
        // Clearing first makes the result hold only this command's output.
        output.clear();
        // The source captures both feedback and direct messages, so the success text and error
        // text of a command come back in one string.
        SERVER.method_3734().method_44252(new class_2168(SERVER, level) {
            @Override
            public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
                output.add(feedback.get().getString());
            }

            @Override
            public void method_9213(class_2561 message) {
                output.add(message.getString());
            }
        }, command);
        return String.join("\n", output);
    }

    String run(String command) {
        // Level 4 is the operator level the /class commands need.
        return run(4, command);
    }

    static class_3222 player(String name) {
        return SERVER.method_3760().method_14566(name);
    }

    static IPlayerClassComponent component(class_3222 player) {
        // The cast works only because the player class implements IPlayerClassComponent; any other
        // object throws ClassCastException.
        return (IPlayerClassComponent) player;
    }

    static class_3222 newPlayer() {
        return new class_3222(SERVER.method_30002(), "Tester");
    }
}
