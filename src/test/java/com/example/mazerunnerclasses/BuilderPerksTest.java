/*
 * Checks three builder perks on fresh class_3222 players: a higher method_7351 result, farmland
 * moisture set when a builder steps on it, and extra stacks from a class_52 loot table for an ore.
 * playerOf gives each check a player of a chosen class in a chosen world. Each perk is paired with
 * controls (another class, a client world, another block or an incomplete loot context) that must
 * show no effect.
 */
package com.example.mazerunnerclasses;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_47;
import net.minecraft.class_52;

import org.junit.jupiter.api.Test;

class BuilderPerksTest extends GameTest {
    /**
     * The class is set through the component cast on a new player, so nothing depends on the
     * server's player list.
     */
    static class_3222 playerOf(class_1937 world, PlayerClass playerClass) {
        class_3222 player = new class_3222(world, "Tester");
        component(player).mazerunnerclasses$setPlayerClass(playerClass);
        return player;
    }

    @Test
    void buildersMineFaster() {
        class_2680 stone = new class_2248().method_9564();
        // 1.5 equals the default miningSpeedMultiplier, and the warrior's 1.0 shows that only
        // builders get it.
        assertEquals(1.5f, playerOf(SERVER.method_30002(), PlayerClass.BUILDER).method_7351(stone));
        assertEquals(1.0f, playerOf(SERVER.method_30002(), PlayerClass.WARRIOR).method_7351(stone));
    }

    /**
     * Returns the moisture after one tick of standing on the block, or -1 when the resulting state
     * has no class_2344.field_11009 value.
     */
    int moistureAfterStep(boolean client, PlayerClass playerClass, class_2248 block) {
        class_1937 world = new class_1937(client);
        class_2338 pos = new class_2338(3, 64, -2);
        world.method_8501(pos, block.method_9564());
        class_3222 player = playerOf(world, playerClass);
        // x 3.5 and z -1.5 are the centres of block column 3 and -2, and y 65 is the top face of
        // the block at 64, so the player stands on it.
        player.method_5814(3.5, 65, -1.5);
        player.method_5773();
        Integer moisture = world.method_8320(pos).method_11654(class_2344.field_11009);
        return moisture == null ? -1 : moisture;
    }

    @Test
    void buildersWetTheFarmlandTheyStepOn() {
        assertEquals(7, moistureAfterStep(false, PlayerClass.BUILDER, new class_2344()));
        assertEquals(0, moistureAfterStep(false, PlayerClass.RUNNER, new class_2344()));
        // The same builder in a client-side world (client true) leaves moisture at 0, so the perk
        // runs only in a non-client world.
        assertEquals(0, moistureAfterStep(true, PlayerClass.BUILDER, new class_2344()));
        // -1 means a non-farmland block is left without the moisture property.
        assertEquals(-1, moistureAfterStep(false, PlayerClass.BUILDER, new class_2248(class_3481.field_20341)));
    }

    @Test
    void buildersSometimesGetExtraDropsFromCropsAndOres() {
        // The table always yields two stacks, so any size above 2 counts as extra drops.
        class_52 table = new class_52(new class_1799("coal"), new class_1799("stone"));
        class_2680 ore = new class_2248(class_3481.field_29193).method_9564();
        class_3222 builder = playerOf(SERVER.method_30002(), PlayerClass.BUILDER);
        int doubled = 0;
        // Across 200 rolls the extra count must fall between 100 and 300, a mean of 0.5 to 1.5 per
        // roll. A perk that never fires gives 0 and one that always adds both extra stacks gives
        // 400, and both fail.
        for (int i = 0; i < 200; i++) {
            int size = table.method_51878(new class_47().put(class_181.field_1226, builder).put(class_181.field_1224, ore)).size();
            assertTrue(size >= 2 && size <= 4);
            doubled += size - 2;
        }
        assertTrue(doubled > 100 && doubled < 300, "extra drops " + doubled);

        class_3222 runner = playerOf(SERVER.method_30002(), PlayerClass.RUNNER);
        class_2680 dirt = new class_2248().method_9564();
        for (int i = 0; i < 10; i++) {
            // Controls, repeated 10 times to catch a random perk: a builder on dirt, a runner on
            // ore, a context with no block state and one with no player.
            for (class_47 plain : List.of(new class_47().put(class_181.field_1226, builder).put(class_181.field_1224, dirt),
                    new class_47().put(class_181.field_1226, runner).put(class_181.field_1224, ore),
                    new class_47().put(class_181.field_1226, builder), new class_47().put(class_181.field_1224, ore))) {
                assertEquals(2, table.method_51878(plain).size());
            }
        }
    }
}
