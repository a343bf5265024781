/*
 * Drives the /class command tree through GameTest.run and compares its replies word for word. It
 * covers setting and reading classes and weight, changing config values that are saved to disk,
 * the operator gate and tab completion. It also checks ModConfig's file round trip. The roulette
 * started by /class roll is followed by stepping the server tick by tick while recording every
 * packet sent to the player, each tagged with its tick.
 */
package com.example.mazerunnerclasses;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2596;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.junit.jupiter.api.Test;

class CommandsTest extends GameTest {
    @Test
    void configWritesDefaultsAndReadsChanges() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("mazerunnerclasses.json");
        // Deleting the file first makes load() take the path that creates it from defaults.
        Files.deleteIfExists(file);
        ModConfig.load();
        assertTrue(Files.readString(file).contains("\"maxWeight\": 100.0"));
        Files.writeString(file, Files.readString(file).replace("\"maxWeight\": 100.0", "\"maxWeight\": 55.0"));
        // Only maxWeight is edited, which shows that a changed value in the file is read back.
        ModConfig.load();
        assertEquals(55.0f, ModConfig.INSTANCE.maxWeight);
        // An empty file must give the defaults again, not keep the 55 from the previous load.
        Files.writeString(file, "");
        ModConfig.load();
        assertEquals(100.0f, ModConfig.INSTANCE.maxWeight);
    }

    @Test
    void setAndGetClass() {
        class_3222 alex = player("Alex");
        // Weight is zeroed first, so the 10 to 40 check below only passes if /class set assigned a
        // spawn weight between minSpawnWeight and maxSpawnWeight.
        component(alex).mazerunnerclasses$setWeight(0);
        assertEquals("Set class to builder for 1 players", run("/class set Alex builder"));
        // The command also runs when typed without the leading slash.
        assertEquals("Alex is a builder", run("class get Alex"));
        float weight = component(alex).mazerunnerclasses$getWeight();
        assertTrue(weight >= 10 && weight <= 40, "spawn weight " + weight);
        // 100 is the default builderStamina, so a class change also sets stamina to the new
        // class's maximum.
        assertEquals(100.0f, component(alex).mazerunnerclasses$getStamina());

        assertEquals("Invalid class: wizard", run("/class set Alex wizard"));
        // The rejected class name leaves the earlier builder class in place.
        assertEquals(PlayerClass.BUILDER, component(alex).mazerunnerclasses$getPlayerClass());
        // @a matches both booted players, Steve and Alex.
        assertEquals("Set class to warrior for 2 players", run("/class set @a warrior"));
        assertEquals("No player was found", run("/class get Bob"));
        // Completions must come back in this order: runner, builder, warrior.
        assertEquals(List.of("runner", "builder", "warrior"),
                SERVER.method_3734().method_9235().getCompletionSuggestions("class set Alex ", new net.minecraft.class_2168(SERVER, 4)).join().getList());
    }

    @Test
    void weightAndConfigCommands() throws Exception {
        assertEquals("Set weight to 42.0 for 1 players", run("/class weight set Steve 42"));
        // The weight argument has a floor of 0; the rejected -5 leaves 42, as the next get shows.
        assertEquals("Float must not be less than 0.0, found -5.0", run("/class weight set Steve -5"));
        assertEquals("Steve weight: 42.0", run("/class weight get Steve"));

        Path file = FabricLoader.getInstance().getConfigDir().resolve("mazerunnerclasses.json");
        run("/class difficulty set 2.5");
        assertEquals("Current weight loss difficulty: 2.5", run("/class difficulty get"));
        // The new difficulty is written to the config file as soon as the command runs.
        assertTrue(Files.readString(file).contains("\"weightLossDifficulty\": 2.5"));
        run("/class visual intensity set 3");
        assertEquals("Current weight visual intensity: 3.0", run("/class visual intensity get"));
        // The upper bound is 10, and the rejected 11 leaves the earlier 2.5 untouched.
        assertEquals("Float must not be more than 10.0, found 11.0", run("/class difficulty set 11"));
        assertEquals(2.5f, ModConfig.INSTANCE.weightLossDifficulty);
    }

    @Test
    void onlyOperatorsMayUseClass() {
        // At permission level 0 the command is reported as unknown rather than refused, because
        // its requirement hides the node.
        assertEquals("Unknown command", run(0, "/class get Steve"));
        assertEquals("Steve is a " + component(player("Steve")).mazerunnerclasses$getPlayerClass().method_15434(), run(4, "/class get Steve"));
    }

    @Test
    void rouletteFlashesClassesThenSetsTheRolledOne() {
        // Setting builderChance to 1 is what lets the test expect BUILDER from the roll.
        ModConfig.INSTANCE.builderChance = 1;
        class_3222 steve = player("Steve");
        run("/class set Steve runner");
        List<String> packets = new ArrayList<>();
        int[] tick = {0};
        // The player's field_13987 is swapped for one that records each packet, prefixed with the
        // tick number held in tick[0].
        steve.field_13987 = new class_3244(steve) {
            @Override
            public void method_14364(class_2596 packet) {
                packets.add(tick[0] + " " + packet);
            }
        };
        run("/class roll Steve");
        for (tick[0] = 1; tick[0] <= 100; tick[0]++) {
            SERVER.method_3748();
        }
        List<String> expected = new ArrayList<>();
        // Flash ticks step by 2 up to 60, then by 5 up to 80, then by 10: 2, 4, ..., 60, 65, 70,
        // 75, 80, 90, which is 35 hat sounds.
        for (int flash = 2; flash < 100; flash += flash < 60 ? 2 : flash < 80 ? 5 : 10) {
            expected.add(flash + " sound minecraft:block.note_block.hat");
        }
        assertEquals(expected, packets.stream().filter(p -> p.endsWith("hat")).toList());
        // The last four packets, all at tick 100, set title timings, show the class title and
        // subtitle, and play the level-up sound.
        assertEquals(List.of("100 title times 0 10 5", "100 title BUILDER", "100 subtitle You are now a builder",
                "100 sound minecraft:entity.player.levelup"), packets.subList(packets.size() - 4, packets.size()));
        assertEquals(PlayerClass.BUILDER, component(steve).mazerunnerclasses$getPlayerClass());
    }

    @Test
    void rouletteDropsAPlayerWhoLeaves() {
        ModConfig.INSTANCE.builderChance = 1;
        class_3222 alex = player("Alex");
        run("/class set Alex warrior");
        run("/class roll Alex");
        SERVER.method_3748();
        // Alex is off the player list for one tick mid-roll, then added back.
        SERVER.method_3760().method_14571().remove(alex);
        SERVER.method_3748();
        SERVER.method_3760().method_14571().add(alex);
        for (int i = 0; i < 100; i++) {
            SERVER.method_3748();
        }
        // After 100 more ticks Alex is still a warrior, so the roll for the departed player was
        // dropped and not resumed.
        assertEquals(PlayerClass.WARRIOR, component(alex).mazerunnerclasses$getPlayerClass());
    }
}
