/*
 * Adds extra drops to the list that generateLoot returns. This only happens when the loot context
 * holds a player entity whose class is BUILDER and a block state that matches any of the nine
 * listed tags. Each stack already in the list gets its own 50% roll to have the result of
 * method_7972 appended, so a list of four stacks gains between zero and four more.
 */
package com.example.mazerunnerclasses.mixin;

import com.example.mazerunnerclasses.PlayerClass;
import com.example.mazerunnerclasses.util.IPlayerClassComponent;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_47;
import net.minecraft.class_52;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_52.class)
public class LootTableMixin {

    // This runs after the normal loot is generated
    @Inject(method = "generateLoot(Lnet/minecraft/loot/context/LootContext;)Lit/unimi/dsi/fastutil/objects/ObjectArrayList;", at = @At("RETURN"))
    public void generateLoot(class_47 context, CallbackInfoReturnable<ObjectArrayList<class_1799>> cir) {
        // Check if we have a player
        if (context.method_300(class_181.field_1226)) {
            class_1297 entity = context.method_296(class_181.field_1226);
            // The cast to IPlayerClassComponent works because PlayerEntityMixin adds that
            // interface to this same player type.
            if (entity instanceof class_1657 player) {
                // Check if the player is a BUILDER
                if (((IPlayerClassComponent) player).mazerunnerclasses$getPlayerClass() == PlayerClass.BUILDER) {

                    // Note: the block state parameter is available in block drop loot tables
                    if (context.method_300(class_181.field_1224)) {
                        // The player and block state checks are nested, so drops from a context
                        // with no block state, such as mob kills, are never changed even for a
                        // BUILDER.
                        class_2680 state = context.method_296(class_181.field_1224);

                        // Only blocks in these tags get the bonus
                        if (state.method_26164(class_3481.field_20341) || state.method_26164(class_3481.field_29193)
                                || state.method_26164(class_3481.field_28988) || state.method_26164(class_3481.field_23062)
                                || state.method_26164(class_3481.field_28989) || state.method_26164(class_3481.field_28990)
                                || state.method_26164(class_3481.field_28991) || state.method_26164(class_3481.field_29194)
                                || state.method_26164(class_3481.field_29195)) {
                            // The returned list is changed in place, so the caller sees the added
                            // stacks without setReturnValue.
                            ObjectArrayList<class_1799> loot = cir.getReturnValue();

                            // Extras are gathered apart and appended after the loop, so only
                            // stacks present before this step are rolled and appending never grows
                            // the list being iterated.
                            ObjectArrayList<class_1799> extraLoot = new ObjectArrayList<>();
                            for (class_1799 stack : loot) {
                                // 50% chance to duplicate each drop
                                if (Math.random() < 0.5) {
                                    extraLoot.add(stack.method_7972());
                                }
                            }

                            loot.addAll(extraLoot);
                        }
                    }
                }
            }
        }
    }
}
