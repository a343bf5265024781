/*
 * Renders the HUD through the client singleton into a recording class_332 and checks that the
 * stamina bar replaces the XP bar. It then checks that class_591 scales its body and limbs with
 * the player's weight and the visual-intensity setting. Each recorded draw call comes back as a
 * list of its arguments.
 */
package com.example.mazerunnerclasses;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

class ClientTest extends GameTest {
    static final class_2960 ICONS = class_2960.method_60655("minecraft", "textures/gui/icons.png");

    /**
     * A new class_332 per call means the returned list holds only this frame's draw calls.
     */
    List<List<Object>> renderHud() {
        class_332 context = new class_332();
        class_310.method_1551().field_1705.method_1753(context);
        return context.drawn;
    }

    @Test
    void staminaBarReplacesTheXpBar() {
        run("/class set Steve runner");
        component(player("Steve")).mazerunnerclasses$setStamina(75);
        // The runner has 150 stamina, so 75 gives a fill width of 182 * 75 / 150 = 91 drawn over
        // the full 182-wide background.
        assertEquals(List.of(List.of(ICONS, 122, 211, 0, 64, 182, 5), List.of(ICONS, 122, 211, 0, 69, 91, 5)), renderHud());
        component(player("Steve")).mazerunnerclasses$setStamina(150);
        assertEquals(List.of(ICONS, 122, 211, 0, 69, 182, 5), renderHud().get(1));
        component(player("Steve")).mazerunnerclasses$setStamina(0);
        // At zero stamina the fill call is skipped entirely and only the background remains.
        assertEquals(List.of(List.of(ICONS, 122, 211, 0, 64, 182, 5)), renderHud());

        class_746 clientPlayer = class_310.method_1551().field_1724;
        // With no client player, the hud/experience_bar_background sprite is drawn instead. The
        // player is put back afterwards so later tests still find one.
        class_310.method_1551().field_1724 = null;
        assertEquals(List.of(List.of(class_2960.method_60655("minecraft", "hud/experience_bar_background"), 122, 211, 0, 0, 182, 5)), renderHud());
        class_310.method_1551().field_1724 = clientPlayer;
    }

    @Test
    void playerModelGrowsWithWeight() {
        class_591<class_3222> model = new class_591<>(new class_630(), false);
        class_3222 player = newPlayer();
        component(player).mazerunnerclasses$setWeight(50);
        model.method_17087(player, 0, 0, 0, 0, 0);
        // Weight 50 at intensity 1 gives width 1.05, depth 1.5 and an offset of -1.0 on
        // field_3391, and 1.05 on each of the four limbs.
        assertEquals(1.05f, model.field_3391.field_37938, 1e-6);
        assertEquals(1.5f, model.field_3391.field_37940, 1e-6);
        assertEquals(-1.0f, model.field_3391.field_3655, 1e-6);
        for (class_630 limb : List.of(model.field_3401, model.field_27433, model.field_3392, model.field_3397)) {
            assertEquals(1.05f, limb.field_37938, 1e-6);
        }
        run("/class visual intensity set 2");
        model.method_17087(player, 0, 0, 0, 0, 0);
        // Raising the intensity from 1 to 2 moves the depth from 1.5 to 2.0, so only the part
        // above 1 is scaled by the intensity.
        assertEquals(2.0f, model.field_3391.field_37940, 1e-6);

        component(player).mazerunnerclasses$setWeight(0);
        model.method_17087(player, 0, 0, 0, 0, 0);
        // Weight 0 must put every part back to scale 1 on all axes with offset 0.
        for (class_630 part : List.of(model.field_3391, model.field_3401, model.field_27433, model.field_3392, model.field_3397)) {
            assertEquals(List.of(1f, 1f, 1f, 0f), List.of(part.field_37938, part.field_37939, part.field_37940, part.field_3655));
        }
    }
}
