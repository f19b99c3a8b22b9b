package com.syderix.simplecheats.mixin;

import com.syderix.simplecheats.common.MixinStatus;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Slot.class)
public class SlotMixin {

    /** A slot holds as many of an item as the item's own max stack size, not at most 64. */
    @Inject(method = "getMaxStackSize(Lnet/minecraft/world/item/ItemStack;)I", at = @At("HEAD"),
            cancellable = true, require = 0)
    private void simplecheats$itemLimit(ItemStack stack, CallbackInfoReturnable<Integer> cir) {
        // Setting a return value at HEAD cancels the method, so none of its own body runs.
        MixinStatus.slotPatch = true;
        // A raised item limit set through StackSizes therefore applies in slots as well.
        cir.setReturnValue(stack.m_41741_());
    }
}
