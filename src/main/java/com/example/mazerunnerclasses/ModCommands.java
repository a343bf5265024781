/*
 * Registers one command tree rooted at "class" through Fabric's command registration event, so
 * register() must run during mod initialization, before commands are built. Each branch resolves
 * its target players and then does one of three things: writes per-player state through the
 * IPlayerClassComponent interface the player object is cast to, hands the players to
 * RouletteManager, or changes shared values in ModConfig.INSTANCE and persists them with
 * ModConfig.save(). Setters report to the command source and return the number of affected
 * players. Getters send a feedback line that is not broadcast and return 1.
 */
package com.example.mazerunnerclasses;

import com.example.mazerunnerclasses.util.IPlayerClassComponent;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Collection;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ModCommands {
    /**
     * Only subscribes a listener; the tree itself is built inside the callback, on whichever
     * dispatcher the event supplies.
     */
    public static void register() {
        // The registry access and environment arguments are ignored, so the same tree is
        // registered in every environment.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            registerCommands(dispatcher);
        });
    }

    private static void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        // The permission check sits on the root literal, so every subcommand below it, including
        // the read-only getters, requires permission level 2.
        dispatcher.register(class_2170.method_9247("class")
                .requires(source -> source.method_9259(2))

                .then(class_2170.method_9247("set")
                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .then(class_2170.method_9244("class", StringArgumentType.word())
                                        .suggests((context, builder) -> {
                                            // Suggestions list every class except NONE, so tab
                                            // completion offers only runner, builder and warrior,
                                            // in declaration order.
                                            for (PlayerClass pc : PlayerClass.values()) {
                                                if (pc != PlayerClass.NONE) {
                                                    builder.suggest(pc.method_15434());
                                                }
                                            }
                                            return builder.buildFuture();
                                        })
                                        .executes(context -> {
                                            Collection<class_3222> players = class_2186.method_9312(context, "targets");
                                            // StringArgumentType.word() reads one unquoted token,
                                            // so a class name typed here cannot contain spaces.
                                            String className = StringArgumentType.getString(context, "class");
                                            // fromString matches case-insensitively and falls back
                                            // to NONE, so "Warrior" gives WARRIOR while "mage"
                                            // gives NONE.
                                            PlayerClass playerClass = PlayerClass.fromString(className);

                                            // NONE doubles as the error value, so typing "none" is
                                            // rejected here too and cannot be used to clear a
                                            // class with this command.
                                            if (playerClass == PlayerClass.NONE) {
                                                context.getSource().method_9213(class_2561.method_43470("Invalid class: " + className));
                                                // Returning 0 marks the command as having affected
                                                // nothing.
                                                return 0;
                                            }

                                            for (class_3222 player : players) {
                                                // The cast assumes the player object implements
                                                // IPlayerClassComponent; if it did not, a
                                                // ClassCastException would abort the command partway
                                                // through the loop.
                                                IPlayerClassComponent component = (IPlayerClassComponent) player;
                                                component.mazerunnerclasses$setPlayerClass(playerClass);
                                            }

                                            // The true flag also broadcasts the feedback to other
                                            // operators; with three matched players the message
                                            // ends "for 3 players".
                                            context.getSource().method_9226(() -> class_2561.method_43470("Set class to " + playerClass.method_15434() + " for " + players.size() + " players"), true);
                                            // The result is the count of players changed, which
                                            // command blocks or execute store can read.
                                            return players.size();
                                        }))))

                .then(class_2170.method_9247("roll")
                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .executes(context -> {
                                    Collection<class_3222> players = class_2186.method_9312(context, "targets");
                                    for (class_3222 player : players) {
                                        // Each target starts its own roulette; this branch sends
                                        // no feedback, so the returned count is its only result.
                                        RouletteManager.startRoulette(player);
                                    }
                                    return players.size();
                                })))

                .then(class_2170.method_9247("weight")
                        .then(class_2170.method_9247("set")
                                .then(class_2170.method_9244("targets", class_2186.method_9308())
                                        .then(class_2170.method_9244("amount", FloatArgumentType.floatArg(0))
                                                .executes(context -> {
                                                    Collection<class_3222> players = class_2186.method_9312(context, "targets");
                                                    // The argument was declared with a minimum of 0 and
                                                    // no maximum, so amount can be any non-negative
                                                    // float, such as 0 or 250.5.
                                                    float amount = FloatArgumentType.getFloat(context, "amount");

                                                    for (class_3222 player : players) {
                                                        IPlayerClassComponent component = (IPlayerClassComponent) player;
                                                        // Every target receives the same amount.
                                                        component.mazerunnerclasses$setWeight(amount);
                                                    }

                                                    context.getSource().method_9226(() -> class_2561.method_43470("Set weight to " + amount + " for " + players.size() + " players"), true);
                                                    return players.size();
                                                }))))
                        .then(class_2170.method_9247("get")
                                .then(class_2170.method_9244("player", class_2186.method_9305())
                                        .executes(context -> {
                                            // This player argument accepts exactly one player, so
                                            // a selector matching several fails before this lambda
                                            // runs.
                                            class_3222 player = class_2186.method_9315(context, "player");
                                            IPlayerClassComponent component = (IPlayerClassComponent) player;
                                            float weight = component.mazerunnerclasses$getWeight();

                                            // The false flag keeps this read-only result from
                                            // being broadcast to other operators.
                                            context.getSource().method_9226(() -> class_2561.method_43470(player.method_5477().getString() + " weight: " + weight), false);
                                            return 1;
                                        }))))

                .then(class_2170.method_9247("difficulty")
                        .then(class_2170.method_9247("set")
                                .then(class_2170.method_9244("value", FloatArgumentType.floatArg(0.1f, 10.0f))
                                        .executes(context -> {
                                            // Brigadier has already enforced the 0.1 to 10.0 range
                                            // declared on the argument, so no bounds check is
                                            // needed here.
                                            float value = FloatArgumentType.getFloat(context, "value");
                                            // ModConfig.INSTANCE is shared, so any code reading
                                            // weightLossDifficulty sees the new value at once,
                                            // even if saving later throws.
                                            ModConfig.INSTANCE.weightLossDifficulty = value;
                                            // Saving after the assignment lets save() persist the
                                            // new value; swapping the two lines would save the old
                                            // one.
                                            ModConfig.save();

                                            context.getSource().method_9226(() -> class_2561.method_43470("Set weight loss difficulty to " + value), true);
                                            return 1;
                                        })))
                        .then(class_2170.method_9247("get")
                                .executes(context -> {
                                    // Reads the in-memory value held by ModConfig.INSTANCE, not
                                    // the saved file.
                                    context.getSource().method_9226(() -> class_2561.method_43470("Current weight loss difficulty: " + ModConfig.INSTANCE.weightLossDifficulty), false);
                                    return 1;
                                })))

                .then(class_2170.method_9247("visual")
                        .then(class_2170.method_9247("intensity")
                                .then(class_2170.method_9247("set")
                                        .then(class_2170.method_9244("value", FloatArgumentType.floatArg(0.1f, 10.0f))
                                                .executes(context -> {
                                                    // Uses the same 0.1 to 10.0 range and
                                                    // assign-then-save order as the difficulty setter,
                                                    // but for weightVisualIntensity.
                                                    float value = FloatArgumentType.getFloat(context, "value");
                                                    ModConfig.INSTANCE.weightVisualIntensity = value;
                                                    ModConfig.save();

                                                    context.getSource().method_9226(() -> class_2561.method_43470("Set weight visual intensity to " + value), true);
                                                    return 1;
                                                })))
                                .then(class_2170.method_9247("get")
                                        .executes(context -> {
                                            context.getSource().method_9226(() -> class_2561.method_43470("Current weight visual intensity: " + ModConfig.INSTANCE.weightVisualIntensity), false);
                                            return 1;
                                        }))))

                .then(class_2170.method_9247("get")
                        .then(class_2170.method_9244("player", class_2186.method_9305())
                                .executes(context -> {
                                    // Reached as "class get <player>", a sibling of the weight
                                    // branch; it reports the class id, which reads "none" whenever
                                    // the component returns NONE.
                                    class_3222 player = class_2186.method_9315(context, "player");
                                    IPlayerClassComponent component = (IPlayerClassComponent) player;
                                    PlayerClass playerClass = component.mazerunnerclasses$getPlayerClass();

                                    context.getSource().method_9226(() -> class_2561.method_43470(player.method_5477().getString() + " is a " + playerClass.method_15434()), false);
                                    return 1;
                                })))
        );
    }
}
