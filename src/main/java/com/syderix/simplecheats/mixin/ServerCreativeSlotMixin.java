package com.syderix.simplecheats.mixin;

import com.syderix.simplecheats.common.StackSizes;

import net.minecraft.server.network.ServerGamePacketListenerImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Lifts the server-side acceptance cap for creative slot updates.
 * Without this, ServerGamePacketListenerImpl rejects any stack over 64.
 */
@Mixin(ServerGamePacketListenerImpl.class)
public class ServerCreativeSlotMixin {

    /**
     * With require = 0, a mismatch leaves the cap at 64 instead of failing to load. Every matching
     * 64 in the method becomes 999.
     */
    @ModifyConstant(method = "handleSetCreativeModeSlot", constant = @Constant(intValue = 64),
            require = 0)
    private int simplecheats$creativeStackLimit(int original) {
        return StackSizes.HARD_MAX;
    }
}
