package com.syderix.simplecheats.mixin;

import com.syderix.simplecheats.common.MixinStatus;

import net.minecraft.network.FriendlyByteBuf;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(FriendlyByteBuf.class)
public class FriendlyByteBufMixin {

    /** Mask the stack count as unsigned instead of sign-extending it (counts above 127 would read as negative). */
    @ModifyVariable(method = "readItem", at = @At("STORE"), ordinal = 0, require = 0)
    private int simplecheats$unsignedCount(int count) {
        MixinStatus.networkPatch = true;
        return count & 0xFF;
    }
}
