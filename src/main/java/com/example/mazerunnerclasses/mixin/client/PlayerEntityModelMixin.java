/*
 * Reshapes a player model after each pose update, using a weight value read from the player. The
 * injected code runs at the end of the target's setAngles, so its writes replace whatever that
 * method left in the same fields. For a positive weight it scales five parts and shifts one, using
 * the config's intensity and maxWeight. Otherwise it puts every field it touches back to its
 * neutral value.
 */
package com.example.mazerunnerclasses.mixin.client;

import com.example.mazerunnerclasses.ModConfig;
import com.example.mazerunnerclasses.util.IPlayerClassComponent;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_572;
import net.minecraft.class_591;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_591.class)
public abstract class PlayerEntityModelMixin<T extends class_1309> extends class_572<T> {

    // Constructor required by Mixin/Bipedal Logic
    public PlayerEntityModelMixin(class_630 root, boolean thinArms) {
        super(root);
    }

    /**
     * Injection at TAIL means setAngles has already posed the model before these scale writes
     * happen.
     */
    @Inject(method = "setAngles", at = @At("TAIL"))
    public void setAngles(T livingEntity, float limbAngle, float limbDistance, float animationProgress, float headYaw,
            float headPitch, CallbackInfo ci) {

        // Is the config loaded?
        if (ModConfig.INSTANCE == null) {
            // Config not available; leave the model untouched.
            return;
        }

        // Only entities that are class_1657 and implement IPlayerClassComponent are handled; any
        // other entity leaves the fields as they were, without the reset below.
        if (livingEntity instanceof class_1657 player) {
            if (player instanceof IPlayerClassComponent component) {

                float weight = component.mazerunnerclasses$getWeight();

                if (weight > 0) {
                    // Grows by 0.001 per unit of weight with no upper bound, so weight 200 gives
                    // 1.2.
                    float widthScale = 1.0f + (weight * 0.001f);

                    // Safe Read of Config (Null Check is done above)
                    float maxThickness = ModConfig.INSTANCE.weightVisualIntensity;

                    // Clamp the weight percentage
                    float weightPercent = weight / ModConfig.INSTANCE.maxWeight;
                    // Caps thickness growth at the intensity value: weight 200 with maxWeight 400
                    // gives 0.5, and with intensity 0.5 thickness becomes 1.25. A maxWeight of 0
                    // makes the ratio infinite, which this cap also turns into 1.
                    if (weightPercent > 1.0f) weightPercent = 1.0f;

                    float thicknessScale = 1.0f + (weightPercent * maxThickness);

                    // Apply to Body
                    this.field_3391.field_37938 = widthScale;
                    this.field_3391.field_37940 = thicknessScale;
                    this.field_3391.field_37939 = 1.0f;
                    // The offset follows thickness: 1.25 gives -0.5, and a thickness of 1 gives 0,
                    // matching the reset value.
                    this.field_3391.field_3655 = 2.0f * (1.0f - thicknessScale);

                    // Apply to Limbs
                    float limbX = 1.0f + (weight * 0.001f);
                    // Limbs grow on field_37938 like the body but keep field_37940 at 1, so only
                    // the body's thickness follows the config intensity.
                    float limbZ = 1.0f;

                    this.field_3392.field_37938 = limbX;
                    this.field_3392.field_37940 = limbZ;
                    this.field_3392.field_37939 = 1.0f;

                    this.field_3397.field_37938 = limbX;
                    this.field_3397.field_37940 = limbZ;
                    this.field_3397.field_37939 = 1.0f;

                    this.field_27433.field_37938 = limbX;
                    this.field_27433.field_37940 = limbZ;
                    this.field_27433.field_37939 = 1.0f;

                    this.field_3401.field_37938 = limbX;
                    this.field_3401.field_37940 = limbZ;
                    this.field_3401.field_37939 = 1.0f;

                } else {
                    // Reset if weight is not positive
                    this.field_3391.field_37938 = 1.0f;
                    this.field_3391.field_37940 = 1.0f;
                    this.field_3391.field_37939 = 1.0f;
                    this.field_3391.field_3655 = 0.0f;

                    this.field_3392.field_37938 = 1.0f; this.field_3392.field_37940 = 1.0f; this.field_3392.field_37939 = 1.0f;
                    this.field_3397.field_37938 = 1.0f; this.field_3397.field_37940 = 1.0f; this.field_3397.field_37939 = 1.0f;
                    this.field_27433.field_37938 = 1.0f; this.field_27433.field_37940 = 1.0f; this.field_27433.field_37939 = 1.0f;
                    this.field_3401.field_37938 = 1.0f; this.field_3401.field_37940 = 1.0f; this.field_3401.field_37939 = 1.0f;
                }
            }
        }
    }
}
