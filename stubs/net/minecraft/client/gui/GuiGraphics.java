// Stand-in for Minecraft's GuiGraphics: records what it is asked to draw instead of drawing it.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    /** One drawn thing: kind is text, fill, item or blit; color is 0xRRGGBB or 0xAARRGGBB. */
    public record Drawn(String kind, String text, int x, int y, int x2, int y2, int color) {
    }

    public final List<Drawn> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private final float[] color = {1f, 1f, 1f, 1f};

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        drawn.add(new Drawn("fill", "", x1, y1, x2, y2, argb));
    }

    public int m_280056_(Font font, String text, int x, int y, int rgb, boolean shadow) {
        drawn.add(new Drawn("text", text, x, y, x + font.m_92895_(text), y + 8, rgb));
        return x + font.m_92895_(text);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        drawn.add(new Drawn("item", stack.m_41786_().getString(), x, y, x + 16, y + 16, 0xFFFFFF));
    }

    public PoseStack m_280168_() {
        return pose;
    }

    /**
     * Empty here; the real flush submits buffered draws, while this stub records each call as it
     * comes.
     */
    public void m_280262_() {
    }

    public void m_280246_(float r, float g, float b, float a) {
        color[0] = r;
        color[1] = g;
        color[2] = b;
        color[3] = a;
    }

    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                          int uWidth, int vHeight, int textureWidth, int textureHeight) {
        // Alpha from setColor is left out of the recorded tint.
        int tint = (Math.round(color[0] * 255) << 16) | (Math.round(color[1] * 255) << 8) | Math.round(color[2] * 255);
        drawn.add(new Drawn("blit", texture.toString(), x, y, x + width, y + height, tint));
    }
}
