/*
 * Ticks a fresh class_3222 directly and checks the per-tick class rules. These are attributes
 * derived from class, weight and config, stamina drain and regeneration mirrored on the XP bar,
 * jump cost, passive weight gain and sprint weight loss, and saving to NBT. Field initializers
 * give each test its own player, and GameTest resets the config before each one.
 */
package com.example.mazerunnerclasses;

import static org.junit.jupiter.api.Assertions.*;

import com.example.mazerunnerclasses.util.IPlayerClassComponent;

import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

class PlayerTest extends GameTest {
    final class_3222 player = newPlayer();
    final IPlayerClassComponent component = component(player);

    /**
     * Weight is set before the class, so attributes computed on a class change already see the new
     * weight.
     */
    void become(PlayerClass playerClass, float weight) {
        component.mazerunnerclasses$setWeight(weight);
        component.mazerunnerclasses$setPlayerClass(playerClass);
    }

    /**
     * Returns the stamina after the ticks; tick(0) just reads it.
     */
    float tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            player.method_5773();
        }
        return component.mazerunnerclasses$getStamina();
    }

    @Test
    void classAttributesFollowTheConfigAndWeight() {
        // Passing through warrior and builder before runner shows that earlier class modifiers are
        // replaced, not stacked.
        become(PlayerClass.WARRIOR, 20);
        become(PlayerClass.BUILDER, 20);
        become(PlayerClass.RUNNER, 20);
        // 0.1 * (1 + 0.2 - 20 * 0.003 * 0.75) = 0.1155, using runnerSpeed 0.2 and
        // weightSpeedPenalty 0.003 at weight 20.
        assertEquals(0.1 * (1 + 0.2 - 20 * 0.003 * 0.75), player.method_26825(class_5134.field_23719), 1e-6);
        // baseJumpHeight 0.42 minus 20 * jumpWeightPenalty 0.001 gives 0.40.
        assertEquals(0.42 - 20 * 0.001, player.method_26825(class_5134.field_23728), 1e-6);
        assertEquals(1.0, player.method_26825(class_5134.field_47760));
        assertEquals(1.0, player.method_26825(class_5134.field_23721));
        assertEquals(20.0f, player.method_6063());
        become(PlayerClass.BUILDER, 20);
        // 1.1 and 2.0 match 1 plus builderScale 0.1 and 1 plus builderDamage 1.0; the warrior's
        // 4.0 is 1 plus warriorDamage 3.0.
        assertEquals(1.1, player.method_26825(class_5134.field_47760), 1e-6);
        assertEquals(2.0, player.method_26825(class_5134.field_23721));
        ModConfig.INSTANCE.warriorMaxHealth = 10;
        become(PlayerClass.WARRIOR, 20);
        assertEquals(4.0, player.method_26825(class_5134.field_23721));
        // Lowering warriorMaxHealth to 10 also brings current health down to 10.
        assertEquals(10.0f, player.method_6032());
    }

    @Test
    void staminaDrainsRegeneratesAndShowsOnTheXpBar() {
        become(PlayerClass.RUNNER, 20);
        player.method_5728(true);
        // Per-tick drains at weight 20 are 0.07 for sprinting, 0.10 for climbing upward, 0.04 for
        // holding still on a climb, and 0.001 when method_5660(true) is added.
        assertEquals(150 - 0.07f, tick(1), 1e-4);
        player.method_5728(false);
        player.climbing = true;
        player.method_18800(0, 0.1, 0);
        assertEquals(150 - 0.17f, tick(1), 1e-4);
        player.method_18800(0, 0, 0);
        assertEquals(150 - 0.21f, tick(1), 1e-4);
        player.method_5660(true);
        assertEquals(150 - 0.211f, tick(1), 1e-4);

        player.climbing = false;
        component.mazerunnerclasses$setWeight(50);
        component.mazerunnerclasses$setStamina(100);
        // After a change the stamina waits 19 ticks, then gains 0.4 on the 20th at weight 50 and
        // 0.3 more the next tick at weight 10 while moving.
        assertEquals(100, tick(19));
        assertEquals(100.4f, tick(1), 1e-4);
        component.mazerunnerclasses$setWeight(10);
        player.method_18800(0.1, 0, 0);
        assertEquals(100.7f, tick(1), 1e-4);
        assertEquals(0, player.field_7520);
        // The XP bar shows level 0 and a fill of stamina over the class maximum, 100.7 / 150.
        assertEquals(100.7f / 150, player.field_7510, 1e-6);

        component.mazerunnerclasses$setStamina(0.01f);
        player.climbing = true;
        player.method_5728(true);
        // With 0.01 left, one climbing sprint tick empties stamina, stops the sprint and sets
        // vertical velocity to -2.0.
        assertEquals(0, tick(1));
        assertFalse(player.method_5624());
        assertEquals(-2.0, player.method_18798().field_1351);
        player.climbing = false;
        assertEquals(0, tick(59));
        // Stamina stays at 0 for 59 more ticks and regenerates on the next one, 61 ticks counting
        // the tick that emptied it.
        assertTrue(tick(1) > 0);
        component.mazerunnerclasses$setStamina(1000);
        // tick(0) runs no tick, so 1000 is cut to the runner's 150 by the setter or getter itself.
        assertEquals(150, tick(0));
    }

    @Test
    void experienceIsNotGained() {
        player.method_7255(100);
        assertEquals(0, player.field_7520);
        assertEquals(0, player.field_7510);
    }

    @Test
    void jumpCostsStaminaAndBurnsWeight() {
        become(PlayerClass.RUNNER, 20);
        player.method_6043();
        // A jump costs 6 stamina plus the 0.04 drain and burns 0.025 weight.
        assertEquals(150 - 6 - 0.04f, tick(0), 1e-4);
        assertEquals(20 - 0.025f, component.mazerunnerclasses$getWeight(), 1e-4);
        // The jump velocity uses the weight after the burn, 19.975, not the 20 it started with.
        assertEquals(0.42 - (20 - 0.025) * 0.001, player.method_18798().field_1351, 1e-6);
        player.method_18800(0, 0, 0);
        component.mazerunnerclasses$setStamina(0);
        player.method_6043();
        // At zero stamina a jump leaves vertical velocity at 0.
        assertEquals(0, player.method_18798().field_1351);
    }

    @Test
    void weightGrowsWhenIdleAndBurnsWhenSprinting() {
        become(PlayerClass.BUILDER, 99.9995f);
        tick(2);
        // Two ticks of idle gain would pass 100, but weight stops at maxWeight.
        assertEquals(100, component.mazerunnerclasses$getWeight());
        player.method_5728(true);
        tick(1);
        // One sprinting tick nets -0.015 at difficulty 1. At difficulty 3 the next tick loses only
        // 0.005, so a higher difficulty slows weight loss.
        assertEquals(100 - 0.015f, component.mazerunnerclasses$getWeight(), 1e-4);
        ModConfig.INSTANCE.weightLossDifficulty = 3;
        tick(1);
        assertEquals(100 - 0.02f, component.mazerunnerclasses$getWeight(), 1e-4);
        component.mazerunnerclasses$setWeight(0.001f);
        tick(1);
        // Loss stops at 0 instead of going negative.
        assertEquals(0, component.mazerunnerclasses$getWeight());
        ModConfig.INSTANCE.enableWeightSystem = false;
        player.method_5728(false);
        tick(1);
        // With the weight system off, an idle tick adds no weight.
        assertEquals(0, component.mazerunnerclasses$getWeight());
    }

    @Test
    void classStaminaWeightAndTimerAreSaved() {
        become(PlayerClass.WARRIOR, 33);
        player.method_5728(true);
        tick(1);
        class_3222 loaded = newPlayer();
        // The stats written by method_5647 on one player are read into a second, new player.
        loaded.method_5651(player.method_5647(new class_2487()));
        assertEquals(PlayerClass.WARRIOR, component(loaded).mazerunnerclasses$getPlayerClass());
        assertEquals(tick(0), component(loaded).mazerunnerclasses$getStamina());
        assertEquals(component.mazerunnerclasses$getWeight(), component(loaded).mazerunnerclasses$getWeight());
        // RegenTimer holds 20 after the sprint tick, the same wait seen before regeneration
        // starts.
        assertEquals(20, loaded.method_5647(new class_2487()).method_10550("RegenTimer"));
        // The warrior's 30 maximum health is rebuilt from the saved class.
        assertEquals(30.0f, loaded.method_6063());
    }
}
