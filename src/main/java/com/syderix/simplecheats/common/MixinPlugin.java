/*
 * Lets every mixin listed in the JSON config through and only reports what happened. onLoad flags
 * the config as loaded, and postApply passes each applied mixin's class name to MixinStatus, whose
 * summary the tests read back.
 */
package com.syderix.simplecheats.common;

import java.util.List;
import java.util.Set;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

/**
 * Named in simplecheats.mixins.json: records in {@link MixinStatus} that the config loaded and
 * which mixins applied. It filters nothing.
 */
public class MixinPlugin implements IMixinConfigPlugin {

    @Override
    public void onLoad(String mixinPackage) {
        MixinStatus.configLoaded = true;
    }

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        // Returning true for every pair leaves the JSON config's list as the only filter.
        return true;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
    }

    @Override
    public List<String> getMixins() {
        // Null adds no mixins beyond those the JSON config lists.
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
        // StartTest calls this twice for one mixin and the summary still counts one, so a repeat
        // name is not counted again.
        MixinStatus.markApplied(mixinClassName);
    }
}
