/*
 * Injects at the head of renderExperienceBar and, when the object from method_1551().field_1724
 * implements IPlayerClassComponent, cancels the original drawing and draws a 5-pixel-high bar from
 * ICONS whose filled width follows stamina over maximum stamina.
 */
package com.example.mazerunnerclasses.mixin.client;

import com.example.mazerunnerclasses.util.IPlayerClassComponent;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class InGameHudMixin {

    @Unique
    private static final class_2960 ICONS = class_2960.method_60655("minecraft", "textures/gui/icons.png");

    // Replaces the experience bar with the stamina bar
    @Inject(method = "renderExperienceBar", at = @At("HEAD"), cancellable = true)
    public void renderExperienceBar(class_332 context, int x, CallbackInfo ci) {
        if (class_310.method_1551().field_1724 instanceof IPlayerClassComponent component) {

            // Cancelling comes before the maxStamina check, so a zero or negative maximum leaves
            // nothing drawn at all.
            ci.cancel();

            float stamina = component.mazerunnerclasses$getStamina();
            float maxStamina = component.mazerunnerclasses$getMaxStamina();
            if (maxStamina <= 0) return;

            int barWidth = 182;
            // Scales by 183, not 182: stamina 50 of 100 gives (int)(0.5 * 183) = 91 pixels, and
            // full stamina gives 183, clamped below.
            int filledWidth = (int)((stamina / maxStamina) * (barWidth + 1));

            int barY = class_310.method_1551().method_22683().method_4502() - 32 + 3;

            // Empty background strip at texture row 64; the filled strip at row 69 is drawn over
            // it.
            context.method_25302(ICONS, x, barY, 0, 64, barWidth, 5);

            if (filledWidth > 0) {
                if (filledWidth > barWidth) filledWidth = barWidth;

                int textureY = 69;

                context.method_25302(ICONS, x, barY, 0, textureY, filledWidth, 5);
            }
        }
    }
}
