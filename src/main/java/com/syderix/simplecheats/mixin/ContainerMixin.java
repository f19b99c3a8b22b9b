/*
 * Replaces the literal 64 in Container's default getMaxStackSize, so containers report
 * StackSizes.HARD_MAX as their cap instead.
 */
package com.syderix.simplecheats.mixin;

import com.syderix.simplecheats.common.MixinStatus;
import com.syderix.simplecheats.common.StackSizes;

import net.minecraft.world.Container;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(Container.class)
public interface ContainerMixin {

    /** Lifts the container's 64 cap to the mod's hard maximum. */
    @ModifyConstant(method = "getMaxStackSize()I", constant = @Constant(intValue = 64), require = 0)
    private int simplecheats$containerLimit(int original) {
        // With require = 0, a missing constant fails without error, so this flag is what records
        // that the patch actually ran.
        MixinStatus.containerPatch = true;
        return StackSizes.HARD_MAX;
    }
}
