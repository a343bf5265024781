/*
 * Runs a timed class roulette per player. startRoulette stores a session keyed by the player's
 * UUID, and the server-tick hook registered by init advances every session. Each session flashes
 * random class titles with a sound, slowing down near the end, then picks the final class by
 * configured weights and assigns it. A session is dropped once it finishes or when its player
 * can't be found.
 */
package com.example.mazerunnerclasses;

import com.example.mazerunnerclasses.util.IPlayerClassComponent;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2767;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class RouletteManager {
    /**
     * Keyed by player UUID, so starting a roulette again for the same player replaces the running
     * session and restarts its count.
     */
    private static final Map<UUID, RouletteSession> sessions = new ConcurrentHashMap<>();

    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (sessions.isEmpty()) return;

            Iterator<Map.Entry<UUID, RouletteSession>> it = sessions.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<UUID, RouletteSession> entry = it.next();
                RouletteSession session = entry.getValue();

                class_3222 player = server.method_3760().method_14602(session.playerId);

                if (player == null) {
                    it.remove(); // Player left, stop roulette
                    continue;
                }

                session.tick(player);

                if (session.isFinished()) {
                    it.remove();
                }
            }
        });
    }

    public static void startRoulette(class_3222 player) {
        sessions.put(player.method_5667(), new RouletteSession(player.method_5667()));
    }

    private static class RouletteSession {
        final UUID playerId;
        private int ticks = 0;
        private int duration = 100;
        private int interval = 2;
        private PlayerClass currentDisplay = PlayerClass.NONE;

        public RouletteSession(UUID playerId) {
            this.playerId = playerId;
        }

        public void tick(class_3222 player) {
            ticks++;

            // Slows the flicker near the end. With duration 100, ticks 1–60 change every 2 ticks,
            // 61–80 every 5 and 81–99 every 10, so the last random frame is tick 90.
            if (ticks > duration - 20) interval = 10;
            else if (ticks > duration - 40) interval = 5;

            if (ticks % interval == 0 && ticks < duration) {
                PlayerClass randomClass = getRandomClass();
                currentDisplay = randomClass;
                showTitle(player, randomClass, false);
                playSound(player, class_3417.field_15204, 1.0f, 1.0f);
            }

            // Tick 100 fails the ticks < duration check above, so only the final title shows on
            // that tick.
            if (ticks >= duration) {
                finish(player);
            }
        }

        private void finish(class_3222 player) {
            PlayerClass finalClass;
            double r = Math.random();

            // One draw in [0,1) is tested against cumulative thresholds. With builderChance 0.3
            // and warriorChance 0.3, a draw below 0.3 gives BUILDER, one from 0.3 up to 0.6 gives
            // WARRIOR, and anything else gives RUNNER.
            if (r < ModConfig.INSTANCE.builderChance) {
                finalClass = PlayerClass.BUILDER;
            } else if (r < ModConfig.INSTANCE.builderChance + ModConfig.INSTANCE.warriorChance) {
                finalClass = PlayerClass.WARRIOR;
            } else {
                finalClass = PlayerClass.RUNNER;
            }

            // The class is stored only when the player object implements IPlayerClassComponent;
            // otherwise the title and sound still play.
            if (player instanceof IPlayerClassComponent component) {
                component.mazerunnerclasses$setPlayerClass(finalClass);
            }

            showTitle(player, finalClass, true);
            playSound(player, class_3417.field_14709, 1.0f, 1.0f);

            // Pushes ticks past duration so isFinished returns true and the tick hook removes the
            // session.
            ticks = duration + 1;
        }

        public boolean isFinished() {
            return ticks > duration;
        }

        private PlayerClass getRandomClass() {
            PlayerClass[] values = PlayerClass.values();
            // The product truncates to 0, 1 or 2, so only the first three constants of
            // PlayerClass.values() can appear.
            return values[(int)(Math.random() * 3)]; // Randomly pick 0-2 (excluding NONE)
        }

        private void showTitle(class_3222 player, PlayerClass pc, boolean finalShow) {
            class_124 color = switch (pc) {
                case RUNNER -> class_124.field_1060;
                case BUILDER -> class_124.field_1054;
                case WARRIOR -> class_124.field_1061;
                default -> class_124.field_1068;
            };

            class_2561 title = class_2561.method_43470(pc.method_15434().toUpperCase())
                    .method_27695(color, class_124.field_1067);

            // Flicker frames send an empty subtitle; only the final show names the class.
            class_2561 subtitle = finalShow
                    ? class_2561.method_43470("You are now a " + pc.method_15434()).method_27692(class_124.field_1080)
                    : class_2561.method_43473();

            player.field_13987.method_14364(new class_5905(0, 10, 5));
            player.field_13987.method_14364(new class_5904(title));
            player.field_13987.method_14364(new class_5903(subtitle));
        }

        private void playSound(class_3222 player, class_3414 sound, float volume, float pitch) {
            // Resolves the sound into a class_6880 through two Optional lookups on
            // class_7923.field_41172; if either lookup is empty, no sound is sent.
            class_7923.field_41172.method_29113(sound).flatMap(class_7923.field_41172::method_40264)
                    .ifPresent(entry -> playSound(player, entry, volume, pitch));
        }

        private void playSound(class_3222 player, class_6880<class_3414> sound, float volume, float pitch) {
            player.field_13987.method_14364(new class_2767(
                    sound, class_3419.field_15250,
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    volume, pitch, player.method_59922().method_43055()
            ));
        }
    }
}
