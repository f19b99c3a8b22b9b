package com.syderix.simplecheats.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * A small gear/cog button for opening a feature's settings.
 * The cog glyph is drawn over the button frame, tinted to the theme accent.
 */
public class GearButton extends Button {

    public static final ResourceLocation GEAR =
            new ResourceLocation("simplecheats", "textures/gui/gear.png");

    public GearButton(int x, int y, int size, OnPress onPress) {
        super(x, y, size, size, Component.m_237119_(), onPress, Button.f_252438_);
    }

    @Override
    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Shader colour is reset to white before the frame so a leftover tint does not colour the
        // button itself.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        graphics.m_280246_(1f, 1f, 1f, 1f);
        super.m_87963_(graphics, mouseX, mouseY, partialTick);

        // Gear cog, tinted with the theme colour.
        int icon = 12;
        int ix = this.m_252754_() + (this.f_93618_ - icon) / 2;
        int iy = this.m_252907_() + (this.f_93619_ - icon) / 2;
        int c = UiColor.accent();
        // Splits the packed RGB accent into 0–1 channels; e.g. 0xFF8000 gives 1.0, ~0.5, 0.0.
        graphics.m_280246_(((c >> 16) & 0xFF) / 255f, ((c >> 8) & 0xFF) / 255f,
                (c & 0xFF) / 255f, 1f);
        // Draws the whole 32×32 texture scaled into the 12px icon square, centred in the button.
        graphics.m_280411_(GEAR, ix, iy, icon, icon, 0, 0, 32, 32, 32, 32);
        // Colour reset afterwards so later widgets are not tinted.
        graphics.m_280246_(1f, 1f, 1f, 1f);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
    }
}
