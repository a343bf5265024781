/*
 * Injects at the head of class_2248's onSteppedOn so that, when a player whose class component
 * reports BUILDER steps on a class_2344 block, that block's field_11009 value is raised to 7. The
 * callback is never cancelled, so the normal stepping logic still runs afterward.
 */
package com.example.mazerunnerclasses.mixin;

import com.example.mazerunnerclasses.PlayerClass;
import com.example.mazerunnerclasses.util.IPlayerClassComponent;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2248.class)
public class FarmlandBlockMixin {

    // When a Builder steps on farmland, keep it fully hydrated.
    @Inject(method = "onSteppedOn", at = @At("HEAD"), cancellable = true)
    public void onSteppedOn(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity, CallbackInfo ci) {
        // Checks field_9236 first, so the block state is only rewritten when it is false.
        if (!world.field_9236 && entity instanceof class_1657 player) {
            if (state.method_26204() instanceof class_2344) {
                if (((IPlayerClassComponent) player).mazerunnerclasses$getPlayerClass() == PlayerClass.BUILDER) {
                    // Ensure it stays hydrated (wet)
                    int moisture = state.method_11654(class_2344.field_11009);
                    // Only writes when below 7: for example, moisture 3 becomes 7, while 7 is left
                    // as is, which avoids a redundant block update.
                    if (moisture < 7) {
                        world.method_8501(pos, state.method_11657(class_2344.field_11009, 7));
                    }
                }
            }
        }
    }
}
