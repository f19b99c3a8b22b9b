package com.syderix.simplecheats;

import com.syderix.simplecheats.common.StackSizes;
import com.syderix.simplecheats.entity.ModEntities;
import com.syderix.simplecheats.net.ModNetwork;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * The mod's entry point: attaches the entity register to the mod bus, then sets up the network
 * channel and the saved stack sizes once every registry is filled.
 */
@Mod("simplecheats")
@Mod.EventBusSubscriber(modid = "simplecheats", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class SimpleCheats {

    /**
     * The entity register has to join the mod bus in the constructor, before registry events fire;
     * attached any later, the clone type would never be registered.
     */
    public SimpleCheats() {
        ModEntities.ENTITIES.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    /**
     * The method is static because the bus subscriber annotation registers the class, not an
     * instance.
     */
    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // The channel is set up once here, in common setup, so that it exists on both sides.
        ModNetwork.register();
        // Items exist by now, so the saved limits can be written into them.
        event.enqueueWork(() -> StackSizes.load(FMLPaths.CONFIGDIR.get()));
    }
}
