/*
 * Smoke tests. The first checks that the host loads the mod: the gear opens CheatPanelScreen, the
 * clone entity type and its default attributes are registered, and the network channel exists. The
 * second drives MixinPlugin by hand and reads MixinStatus.summary back.
 */
package com.syderix.simplecheats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syderix.simplecheats.client.CheatPanelScreen;
import com.syderix.simplecheats.common.MixinPlugin;
import com.syderix.simplecheats.common.MixinStatus;
import com.syderix.simplecheats.net.ModNetwork;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path dir;

    @Test
    void theHostLoadsTheModAndTheGearOpensThePanel() {
        Play.run(dir, 4, Play.OPEN);
        assertInstanceOf(CheatPanelScreen.class, Minecraft.m_91087_().f_91080_);
        assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("simplecheats:clone")));
        assertNotNull(DefaultAttributes.m_22297_(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("simplecheats:clone"))));
        assertNotNull(ModNetwork.CHANNEL);
    }

    @Test
    void thePluginRecordsTheConfigAndEachAppliedMixin() {
        // MixinStatus is static, so this expects that no earlier test in the same JVM has set its
        // flags.
        assertEquals("mixins NOT loaded", MixinStatus.summary());
        MixinPlugin plugin = new MixinPlugin();
        plugin.onLoad("com.syderix.simplecheats.mixin");
        // Two postApply calls for one mixin still count as 1 of 5.
        plugin.postApply("net.minecraft.world.inventory.Slot", null, "com.syderix.simplecheats.mixin.SlotMixin", null);
        plugin.postApply("net.minecraft.world.inventory.Slot", null, "com.syderix.simplecheats.mixin.SlotMixin", null);
        // Setting slotPatch directly is what adds slot to the summary; postApply only counts the
        // mixins that were applied.
        MixinStatus.slotPatch = true;
        assertEquals("mixins 1/5 | slot", MixinStatus.summary());
        assertTrue(MixinStatus.configLoaded);
    }
}
