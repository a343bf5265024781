/*
 * Keeps the mod's tunable numbers as public fields of one shared INSTANCE, which load() fills from
 * a pretty-printed JSON file in the Fabric config folder and save() writes back. INSTANCE is null
 * until load() or other code assigns it, so load() must run before any read. A missing file is
 * created from the defaults. An unreadable, malformed or empty file only gives defaults in memory
 * and is left on disk as it was.
 */
package com.example.mazerunnerclasses;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {
    /**
     * Pretty printing writes each field as "name": value, which is the exact text CommandsTest
     * searches for and edits.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static ModConfig INSTANCE;

    /**
     * These initializers are the defaults. Gson builds the object through the implicit no-argument
     * constructor, so any key absent from the file keeps its value here.
     */
    public boolean enableWeightSystem = true;
    public float builderChance = 0.33f;
    public float warriorChance = 0.33f;
    public float weightLossDifficulty = 1.0f;
    public float weightVisualIntensity = 1.0f;
    public float weightStaminaImpact = 0.001f;
    public float passiveWeightGainRate = 0.001f;
    public float maxWeight = 100.0f;
    public float trainingRate = 0.005f;
    public float miningSpeedMultiplier = 1.5f;
    public float minSpawnWeight = 10.0f;
    public float maxSpawnWeight = 40.0f;
    public float runnerStamina = 150.0f;
    public float warriorStamina = 120.0f;
    public float builderStamina = 100.0f;
    public float runnerSpeed = 0.2f;
    public float warriorSpeed = 0.0f;
    public float builderSpeed = -0.05f;
    public float weightSpeedPenalty = 0.003f;
    public float baseJumpHeight = 0.42f;
    public float jumpWeightPenalty = 0.001f;
    public float builderScale = 0.1f;
    public float warriorScale = 0.15f;
    public float runnerDamage = 0.0f;
    public float warriorDamage = 3.0f;
    public float builderDamage = 1.0f;
    public float warriorMaxHealth = 30.0f;

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve(MazeRunnerClasses.MOD_ID + ".json");
    }

    public static void load() {
        Path file = file();
        if (!Files.exists(file)) {
            INSTANCE = new ModConfig();
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            INSTANCE = GSON.fromJson(reader, ModConfig.class);
            // Gson returns null rather than throwing for an empty file, so this check is what
            // turns an empty config into defaults.
            if (INSTANCE == null) INSTANCE = new ModConfig();
        } catch (IOException | JsonParseException e) {
            MazeRunnerClasses.LOGGER.error("Could not read {}, using the defaults", file, e);
            INSTANCE = new ModConfig();
        }
    }

    public static void save() {
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(INSTANCE));
        } catch (IOException e) {
            // A failed write is only logged, so the caller carries on with the values already in
            // memory.
            MazeRunnerClasses.LOGGER.error("Could not write {}", file, e);
        }
    }
}
