/*
 * Registers on the mod event bus the attributes built by ClonePlayerEntity.createAttributes for
 * the CLONE entity type and, on the client only, ClonePlayerRenderer as that type's renderer. Both
 * handlers are static methods in nested classes picked up by their subscriber annotations. Both
 * read ModEntities.CLONE through get(), so that entry must be registered before these events fire.
 */
package com.syderix.simplecheats;

import com.syderix.simplecheats.client.ClonePlayerRenderer;
import com.syderix.simplecheats.entity.ClonePlayerEntity;
import com.syderix.simplecheats.entity.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Mod-bus wiring for the clone entity's attributes and renderer.
 */
public final class ModEvents {

    private ModEvents() {}

    @Mod.EventBusSubscriber(modid = "simplecheats", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class Common {
        @SubscribeEvent
        public static void onAttributes(EntityAttributeCreationEvent event) {
            event.put(ModEntities.CLONE.get(), ClonePlayerEntity.createAttributes().m_22265_());
        }
    }

    /**
     * Restricted to Dist.CLIENT, where renderer registration happens.
     */
    @Mod.EventBusSubscriber(modid = "simplecheats", value = Dist.CLIENT,
            bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class Client {
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.CLONE.get(), ClonePlayerRenderer::new);
        }
    }
}
