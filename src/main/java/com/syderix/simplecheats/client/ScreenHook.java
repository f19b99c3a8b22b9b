package com.syderix.simplecheats.client;

import com.syderix.simplecheats.util.CheatPermissions;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Adds the open-panel gear button below the survival and creative inventory screens.
 */
@Mod.EventBusSubscriber(modid = "simplecheats", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ScreenHook {

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // Init.Post fires for every screen, so anything that is not a container screen is dropped
        // here; the position math below needs its gui bounds.
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) {
            return;
        }
        // Survival inventory and creative inventory only.
        if (!(screen instanceof InventoryScreen) && !(screen instanceof CreativeModeInventoryScreen)) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        if (!CheatPermissions.canUse(mc.f_91074_)) {
            return;
        }
        // Init.Post runs again when the screen re-initialises, so an existing GearButton means
        // this pass must add nothing, or buttons would pile up.
        for (var listener : event.getListenersList()) {
            if (listener instanceof GearButton) {
                return; // already injected (screen re-init)
            }
        }

        // Placed below the inventory's bottom-right corner; the creative screen gets a larger gap.
        int extra = (screen instanceof CreativeModeInventoryScreen) ? 32 : 4;
        // The 20 matches the button size passed below, so the button's right edge lines up with
        // the inventory's right edge.
        int x = screen.getGuiLeft() + screen.getXSize() - 20;
        int y = screen.getGuiTop() + screen.getYSize() + extra;
        // Keep the button inside the screen.
        y = Math.min(y, screen.f_96544_ - 22);
        GearButton button = new GearButton(x, y, 20, b -> mc.m_91152_(new CheatPanelScreen(screen)));
        button.m_257544_(Tooltip.m_257550_(Component.m_237115_("gui.simplecheats.open_panel")));
        event.addListener(button);
    }
}
