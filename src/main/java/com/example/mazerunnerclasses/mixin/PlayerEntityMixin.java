/*
 * Gives the player a class, stamina, weight and a regeneration cooldown, each kept in a tracked
 * data entry that is registered with defaults and copied to and from saved NBT. At the end of
 * every tick, stamina is drained by sprinting and climbing or regenerated after the cooldown, and
 * weight is gained passively or lost through sprint training. Both values are then written back
 * and stamina is shown on the experience bar, since experience gain is blocked. Jumps cost stamina
 * and weight, and a BUILDER's block breaking speed is multiplied. Class and weight feed
 * updateAttributesForClass, which swaps named attribute modifiers.
 */
package com.example.mazerunnerclasses.mixin;

import com.example.mazerunnerclasses.MazeRunnerClasses;
import com.example.mazerunnerclasses.ModConfig;
import com.example.mazerunnerclasses.PlayerClass;
import com.example.mazerunnerclasses.util.IPlayerClassComponent;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends class_1309 implements IPlayerClassComponent {

    /**
     * Four keys registered for the player type; initDataTracker gives each a default, and every
     * getter and setter below reads or writes through them.
     */
    private static final class_2940<String> PLAYER_CLASS = class_2945.method_12791(class_1657.class, class_2943.field_13326);
    private static final class_2940<Float> STAMINA = class_2945.method_12791(class_1657.class, class_2943.field_13320);
    private static final class_2940<Float> WEIGHT = class_2945.method_12791(class_1657.class, class_2943.field_13320);
    private static final class_2940<Integer> REGEN_TIMER = class_2945.method_12791(class_1657.class, class_2943.field_13327);

    /**
     * Shadowed so tick can overwrite both every tick, with 0 and with the stamina ratio.
     */
    @Shadow
    public int field_7520;

    @Shadow
    public float field_7510;

    @Shadow
    public abstract void method_7255(int amount);

    protected PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(method = "initDataTracker", at = @At("TAIL"))
    protected void initDataTracker(class_2945.class_9222 builder, CallbackInfo ci) {
        // A new player starts with no class, 100 stamina, zero weight and no cooldown; the zero
        // weight is what later lets mazerunnerclasses$setPlayerClass roll a spawn weight.
        builder.method_56912(PLAYER_CLASS, PlayerClass.NONE.method_15434());
        builder.method_56912(STAMINA, 100.0f);
        builder.method_56912(WEIGHT, 0.0f);
        builder.method_56912(REGEN_TIMER, 0);
    }

    @Inject(method = "writeCustomDataToNbt", at = @At("TAIL"))
    public void writeCustomDataToNbt(class_2487 nbt, CallbackInfo ci) {
        nbt.method_10582("PlayerClass", this.method_5841().method_12789(PLAYER_CLASS));
        nbt.method_10548("Stamina", this.method_5841().method_12789(STAMINA));
        nbt.method_10548("Weight", this.method_5841().method_12789(WEIGHT));
        nbt.method_10569("RegenTimer", this.method_5841().method_12789(REGEN_TIMER));
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("TAIL"))
    public void readCustomDataFromNbt(class_2487 nbt, CallbackInfo ci) {
        // Each key is read only when present, so a save without it keeps the tracker default.
        if (nbt.method_10545("PlayerClass")) {
            this.method_5841().method_12778(PLAYER_CLASS, nbt.method_10558("PlayerClass"));
        }
        if (nbt.method_10545("Stamina")) {
            this.method_5841().method_12778(STAMINA, nbt.method_10583("Stamina"));
        }
        if (nbt.method_10545("Weight")) {
            this.method_5841().method_12778(WEIGHT, nbt.method_10583("Weight"));
        }
        if (nbt.method_10545("RegenTimer")) {
            this.method_5841().method_12778(REGEN_TIMER, nbt.method_10550("RegenTimer"));
        }
        // Modifiers are rebuilt after loading so class and weight effects match the loaded values.
        updateAttributesForClass(this.mazerunnerclasses$getPlayerClass());
    }

    @Inject(method = "addExperience", at = @At("HEAD"), cancellable = true)
    public void addExperience(int experience, CallbackInfo ci) {
        // Cancelling at the head drops every experience gain, which leaves the bar free for
        // stamina.
        ci.cancel();
    }

    @Inject(method = "tick", at = @At("TAIL"))
    public void tick(CallbackInfo ci) {
        // Prevent crash if config is not loaded (e.g. in Main Menu preview or early startup)
        if (ModConfig.INSTANCE == null) return;

        float currentStamina = this.mazerunnerclasses$getStamina();
        float maxStamina = this.mazerunnerclasses$getMaxStamina();
        float currentWeight = this.mazerunnerclasses$getWeight();
        int regenTimer = this.method_5841().method_12789(REGEN_TIMER);
        boolean changed = false;
        boolean weightChanged = false;

        boolean isConsuming = false;
        boolean isTraining = false;

        // Extra per-tick drain from weight: weight 50 with weightStaminaImpact 0.002 adds 0.1, so
        // sprinting costs 0.15 per tick. It is zero when the weight system is off.
        float weightPenalty = ModConfig.INSTANCE.enableWeightSystem ? (currentWeight * ModConfig.INSTANCE.weightStaminaImpact) : 0;

        if (this.method_5624()) {
            // Running uses stamina severely, so whole body is involved -> Training Weight Loss
            currentStamina -= (0.05f + weightPenalty);
            isConsuming = true;
            changed = true;
            isTraining = true; // Sprinting burns fat/trains
        }

        if (this.method_6101()) {
            // Only vertical speed above 0.01 counts as moving on a climbable block.
            boolean isMovingVertically = Math.abs(this.method_18798().field_1351) > 0.01;
            boolean isSneaking = this.method_5715();

            // Stamina Logic:
            // Active Kneeling (Climbing + Sneaking): Consume 0.001
            // Passive Climbing (Climbing): Consume 0.08 (Drain)
            // Idle (no moving): Consume 0.02

            float drain = 0.0f;

            if (isSneaking) {
                if (isMovingVertically) {
                     // Sneaking while moving still pays the full climb drain plus the weight
                     // penalty.
                     drain = 0.08f + weightPenalty; // Active (Moving Up/Down)
                } else {
                     // Holding still while sneaking is the one climbing case with no weight
                     // penalty.
                     drain = 0.001f; // Active Kneeling (Idle)
                }
            } else {
                if (isMovingVertically) {
                    drain = 0.08f + weightPenalty; // Passive (Moving Up/Down)
                } else {
                    drain = 0.02f + weightPenalty; // Idle
                }
            }

            // This drain adds to any sprint drain already taken earlier in the same tick.
            currentStamina -= drain;
            isConsuming = true;
            changed = true;

            // Fall if stamina depleted
            if (currentStamina <= 0) {
                this.method_18800(this.method_18798().field_1352, -2.0, this.method_18798().field_1350);
                this.field_6007 = true;
            }
        }

        // Stamina Cooldown Logic
        if (isConsuming) {
            // Any draining tick restarts the cooldown, so regeneration waits 20 ticks after the
            // last drain, or 60 when stamina reached zero.
            regenTimer = 20; // Set cooldown
            if (currentStamina <= 0) {
                regenTimer = 60; // Set longer cooldown for exhaustion (3 seconds)
            }
            this.method_5841().method_12778(REGEN_TIMER, regenTimer);
        } else {
            // The countdown only runs on ticks with no drain, and the tracker is written only when
            // the value moves.
            if (regenTimer > 0) {
                regenTimer--;
                this.method_5841().method_12778(REGEN_TIMER, regenTimer);
            }
        }

        // Regeneration Logic
        if (!isConsuming && regenTimer <= 0 && currentStamina < maxStamina) {
            // With weight 10 and method_1027 of the velocity under 0.001, the gain is (0.2 + 0.1)
            // * 2 = 0.6 per tick; with weight 30 while moving it is 0.2.
            float regen = 0.2f; // Base Regen

            // Apply Weight Regen Bonus
            if (currentWeight < 20) {
                regen += 0.1f;
            }

            // Double regen if idle (not moving significantly)
            if (this.method_18798().method_1027() < 0.001) {
                regen *= 2.0f;
            }

            currentStamina += regen;
            changed = true;
        }

        // Passive Weight Gain
        if (!isTraining && ModConfig.INSTANCE.enableWeightSystem && ModConfig.INSTANCE.passiveWeightGainRate > 0 && currentWeight < ModConfig.INSTANCE.maxWeight) {
            // Gain applies on every tick without sprinting and can pass maxWeight by up to one
            // step, which the cap below pulls back.
            currentWeight += ModConfig.INSTANCE.passiveWeightGainRate;
            weightChanged = true;
        }

        // Training Weight Loss
        if (isTraining && ModConfig.INSTANCE.enableWeightSystem && currentWeight > 0) {
            // Super high loss: 3x normal + divide by difficulty
            float loss = (ModConfig.INSTANCE.trainingRate * 3.0f);
            // trainingRate 0.01 and weightLossDifficulty 2 give 0.03 / 2 = 0.015 lost per
            // sprinting tick.
            loss /= ModConfig.INSTANCE.weightLossDifficulty;

            // Avoid negative weight
            currentWeight -= loss;
            if (currentWeight < 0) currentWeight = 0;
            weightChanged = true;
        }

        // Cap weight at max
        if (currentWeight > ModConfig.INSTANCE.maxWeight) {
            currentWeight = ModConfig.INSTANCE.maxWeight;
            weightChanged = true;
        }

        if (changed) {
            // setStamina clamps to between 0 and the max, but the local currentStamina used below
            // stays unclamped.
            this.mazerunnerclasses$setStamina(currentStamina);
        }

        if (weightChanged) {
            // Attributes are rebuilt only on ticks where field_6012 is divisible by 20, so speed
            // and jump penalties trail weight by up to 19 ticks.
            this.mazerunnerclasses$setWeight(currentWeight);
            // Refresh attributes once per second (every 20 ticks)
            if (this.field_6012 % 20 == 0) {
                 updateAttributesForClass(this.mazerunnerclasses$getPlayerClass());
            }
        }

        // Stop sprinting if stamina depleted
        if (currentStamina <= 0) {
            this.method_5728(false);
        }

        // Show stamina on the XP bar instead of experience
        this.field_7520 = 0;
        if (maxStamina > 0) {
            float ratio = currentStamina / maxStamina;
            // The ratio is held just under 1, so full stamina such as 100 of 100 shows as 0.999.
            if (ratio > 0.999f) ratio = 0.999f;
            this.field_7510 = ratio;
        } else {
            // A max of zero or less shows an empty bar and avoids dividing by it.
            this.field_7510 = 0.0f;
        }
    }

    // Jump Mechanic
    @Inject(method = "jump", at = @At("HEAD"), cancellable = true)
    public void onJump(CallbackInfo ci) {
         if (ModConfig.INSTANCE == null) return;

         // A jump is refused only at zero stamina; any positive amount allows it even when the
         // cost is larger, and setStamina then stores 0.
         float current = this.mazerunnerclasses$getStamina();
         if (current <= 0) {
             ci.cancel();
             return;
         }

         // Weight counts twice as much here as per tick: weight 50 with impact 0.002 gives 0.2, so
         // the jump costs 6.2. Unlike tick, this has no enableWeightSystem check.
         float weightPenalty = this.mazerunnerclasses$getWeight() * ModConfig.INSTANCE.weightStaminaImpact * 2.0f;
         float cost = 6.0f + weightPenalty; // Base 6 stamina

         this.mazerunnerclasses$setStamina(current - cost);

         // Training: Jump also burns weight
         if (ModConfig.INSTANCE.enableWeightSystem && this.mazerunnerclasses$getWeight() > 0) {
             // Each jump removes five times trainingRate with no difficulty divisor, floored at 0.
             float newWeight = this.mazerunnerclasses$getWeight() - (ModConfig.INSTANCE.trainingRate * 5.0f);
             if (newWeight < 0) newWeight = 0;
             this.mazerunnerclasses$setWeight(newWeight);
            // Refresh attributes once per second (every 20 ticks)
            if (this.field_6012 % 20 == 0) {
                 updateAttributesForClass(this.mazerunnerclasses$getPlayerClass());
            }
         }
    }

    // Builder Class Mining Buff
    @Inject(method = "getBlockBreakingSpeed", at = @At("RETURN"), cancellable = true)
    public void getBlockBreakingSpeed(class_2680 block, CallbackInfoReturnable<Float> cir) {
        if (ModConfig.INSTANCE == null) return;
        if (this.mazerunnerclasses$getPlayerClass() == PlayerClass.BUILDER) {
            // Multiplies the value already computed for the return, so a multiplier of 1 leaves
            // BUILDER speed unchanged.
            cir.setReturnValue(cir.getReturnValue() * ModConfig.INSTANCE.miningSpeedMultiplier);
        }
    }

    @Override
    public PlayerClass mazerunnerclasses$getPlayerClass() {
        // The class is stored as its method_15434 string and parsed with PlayerClass.fromString on
        // every read.
        return PlayerClass.fromString(this.method_5841().method_12789(PLAYER_CLASS));
    }

    @Override
    public void mazerunnerclasses$setPlayerClass(PlayerClass playerClass) {
        // The order matters: weight is set before attributes are rebuilt so the penalties use it,
        // and stamina is refilled last because the max depends on the class just stored. With no
        // config, only the class is written.
        this.method_5841().method_12778(PLAYER_CLASS, playerClass.method_15434());
        // If weight feature is enabled, assign initial weight if it's 0 (random range)
        if (ModConfig.INSTANCE == null) return;

        if (ModConfig.INSTANCE.enableWeightSystem && this.mazerunnerclasses$getWeight() == 0) {
            float range = ModConfig.INSTANCE.maxSpawnWeight - ModConfig.INSTANCE.minSpawnWeight;
            // With minSpawnWeight 40, maxSpawnWeight 80 and a draw of 0.25 from method_43057, the
            // result is 40 + 0.25 * 40 = 50.
            float randomWeight = ModConfig.INSTANCE.minSpawnWeight + (this.method_37908().field_9229.method_43057() * range);
            this.mazerunnerclasses$setWeight(randomWeight);
        }
        updateAttributesForClass(playerClass);
        this.mazerunnerclasses$setStamina(this.mazerunnerclasses$getMaxStamina());
    }

    @Override
    public float mazerunnerclasses$getStamina() {
        return this.method_5841().method_12789(STAMINA);
    }

    @Override
    public void mazerunnerclasses$setStamina(float stamina) {
        // The clamp uses the current class's max, so stamina above a new, lower max stays stored
        // until the next write.
        this.method_5841().method_12778(STAMINA, Math.max(0, Math.min(stamina, mazerunnerclasses$getMaxStamina())));
    }

    @Override
    public float mazerunnerclasses$getMaxStamina() {
        // Returns 100 without config and for NONE or any class without its own setting.
        if (ModConfig.INSTANCE == null) return 100.0f;
        PlayerClass pc = this.mazerunnerclasses$getPlayerClass();
        return switch (pc) {
            case RUNNER -> ModConfig.INSTANCE.runnerStamina;
            case WARRIOR -> ModConfig.INSTANCE.warriorStamina;
            case BUILDER -> ModConfig.INSTANCE.builderStamina;
            default -> 100.0f;
        };
    }

    @Override
    public float mazerunnerclasses$getWeight() {
        return this.method_5841().method_12789(WEIGHT);
    }

    @Override
    public void mazerunnerclasses$setWeight(float weight) {
        this.method_5841().method_12778(WEIGHT, weight);
    }

    @Override
    public boolean mazerunnerclasses$isClimbing() {
        // Uses the same method_6101 check that tick uses for the climbing drain.
        return this.method_6101();
    }

    @Override
    public void mazerunnerclasses$setClimbing(boolean climbing) {
        // No-op; climbing state comes from the native climbing check
    }

    /**
     * For each attribute, named modifiers are removed by id and then re-added only when the new
     * value is non-zero. Repeated calls never stack, and a class with no value ends up with none.
     * An attribute that returns null is skipped.
     */
    private void updateAttributesForClass(PlayerClass pc) {
        // Prevent crash if config is not loaded
        if (ModConfig.INSTANCE == null) return;

        class_1324 speed = this.method_5996(class_5134.field_23719);
        class_1324 scale = this.method_5996(class_5134.field_47760);
        class_1324 damage = this.method_5996(class_5134.field_23721);
        class_1324 health = this.method_5996(class_5134.field_23716);
        class_1324 jump = this.method_5996(class_5134.field_23728);
        float currentWeight = this.mazerunnerclasses$getWeight();

        // Speed Class Modifiers
        if (speed != null) {
            speed.method_6200(MazeRunnerClasses.id("class_speed_modifier"));
            speed.method_6200(MazeRunnerClasses.id("weight_speed_modifier")); // Remove old weight effect

            double speedVal = 0.0;
            // A class without a setting starts from 0. The weight penalty is folded into
            // class_speed_modifier, and weight_speed_modifier is only removed, never added.
            // Example: runnerSpeed 0.02, weight 40 and penalty 0.001 give 0.02 - 0.03 = -0.01.
            if (pc == PlayerClass.RUNNER) speedVal = ModConfig.INSTANCE.runnerSpeed;
            if (pc == PlayerClass.WARRIOR) speedVal = ModConfig.INSTANCE.warriorSpeed;
            if (pc == PlayerClass.BUILDER) speedVal = ModConfig.INSTANCE.builderSpeed;

            // Calculate weight penalty to subtract from speed
            // Reduced by 25% (multiply by 0.75)
            double weightPenalty = currentWeight * ModConfig.INSTANCE.weightSpeedPenalty * 0.75;
            speedVal -= weightPenalty;

            if (speedVal != 0.0) speed.method_26837(new class_1322(MazeRunnerClasses.id("class_speed_modifier"), speedVal, class_1322.class_1323.field_6330));
        }

        if (jump != null) {
             jump.method_6200(MazeRunnerClasses.id("weight_jump_modifier")); // Remove weight effect
             jump.method_6200(MazeRunnerClasses.id("class_jump_modifier")); // Remove old modifier

             // Convert base jump height to velocity addition
             double baseBoost = ModConfig.INSTANCE.baseJumpHeight - 0.42;

             if (baseBoost != 0) {
                 jump.method_26837(new class_1322(MazeRunnerClasses.id("class_jump_modifier"), baseBoost, class_1322.class_1323.field_6328));
             }

             // Weight penalty on jump strength
             double jumpPenalty = -(currentWeight * ModConfig.INSTANCE.jumpWeightPenalty);
             // Weight 20 with jumpWeightPenalty 0.002 gives -0.04; zero weight adds nothing.
             if (jumpPenalty != 0) jump.method_26837(new class_1322(MazeRunnerClasses.id("weight_jump_modifier"), jumpPenalty, class_1322.class_1323.field_6328));
        }

        if (scale != null) {
            scale.method_6200(MazeRunnerClasses.id("class_scale_modifier"));
            scale.method_6200(MazeRunnerClasses.id("weight_scale_modifier")); // Remove old weight effect

            double scaleVal = 0.0;
            // Only BUILDER and WARRIOR get a scale modifier; weight_scale_modifier is removed but
            // never re-added.
            if (pc == PlayerClass.BUILDER) scaleVal = ModConfig.INSTANCE.builderScale;
            if (pc == PlayerClass.WARRIOR) scaleVal = ModConfig.INSTANCE.warriorScale;

            if (scaleVal != 0.0) scale.method_26837(new class_1322(MazeRunnerClasses.id("class_scale_modifier"), scaleVal, class_1322.class_1323.field_6328));
        }

        // Damage Class Modifiers
        if (damage != null) {
            damage.method_6200(MazeRunnerClasses.id("class_damage_modifier"));
            double damageVal = 0.0;
            if (pc == PlayerClass.WARRIOR) damageVal = ModConfig.INSTANCE.warriorDamage;
            if (pc == PlayerClass.RUNNER) damageVal = ModConfig.INSTANCE.runnerDamage;
            if (pc == PlayerClass.BUILDER) damageVal = ModConfig.INSTANCE.builderDamage;

            if (damageVal != 0.0) damage.method_26837(new class_1322(MazeRunnerClasses.id("class_damage_modifier"), damageVal, class_1322.class_1323.field_6328));
        }

        // Health Class Modifiers
        if (health != null) {
            health.method_6200(MazeRunnerClasses.id("class_health_modifier"));
            double healthVal = 0.0;
            // Warrior health is an offset from 20, so warriorMaxHealth 30 adds 10.
            if (pc == PlayerClass.WARRIOR) healthVal = ModConfig.INSTANCE.warriorMaxHealth - 20.0;

            if (healthVal != 0.0) {
                health.method_26837(new class_1322(MazeRunnerClasses.id("class_health_modifier"), healthVal, class_1322.class_1323.field_6328));
                // Current health is lowered to the new maximum only in this branch, where a
                // non-zero modifier was just added.
                if (this.method_6032() > this.method_6063()) {
                    this.method_6033(this.method_6063());
                }
            }
        }
    }
}
