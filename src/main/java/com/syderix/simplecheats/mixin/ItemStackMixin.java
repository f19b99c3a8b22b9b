package com.syderix.simplecheats.mixin;

import com.syderix.simplecheats.common.MixinStatus;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin {

    /**
     * This is the tag key holding the whole count; renaming it drops the counts already saved
     * under the old key.
     */
    private static final String FULL_COUNT = "SimpleCheatsCount";

    /** The saved Count is one byte, so a count above 127 is also saved whole beside it. */
    @Inject(method = "save", at = @At("RETURN"), require = 0)
    private void simplecheats$saveFullCount(CompoundTag tag, CallbackInfoReturnable<CompoundTag> cir) {
        MixinStatus.nbtPatch = true;
        int count = ((ItemStack) (Object) this).m_41613_();
        // Counts up to 127 fit the one-byte Count, so no extra key is written. A stack of 300 is
        // also written here as 300.
        if (count > Byte.MAX_VALUE) {
            tag.m_128405_(FULL_COUNT, count);
        }
    }

    /** Loading takes the whole count back when one was saved. */
    @Inject(method = "<init>(Lnet/minecraft/nbt/CompoundTag;)V", at = @At("RETURN"), require = 0)
    private void simplecheats$loadFullCount(CompoundTag tag, CallbackInfo ci) {
        // Tags without the key keep the count the constructor already read.
        if (tag.m_128441_(FULL_COUNT)) {
            ((ItemStack) (Object) this).m_41764_(tag.m_128451_(FULL_COUNT));
        }
    }
}
