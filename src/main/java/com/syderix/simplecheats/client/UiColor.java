package com.syderix.simplecheats.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side accent color, either a solid color or an animated rainbow.
 */
@Mod.EventBusSubscriber(modid = "simplecheats", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class UiColor {

    public static final int MODE_OFF = 0;
    public static final int MODE_SOLID = 1;
    public static final int MODE_RAINBOW = 2;

    public static int mode = MODE_OFF;
    public static int red = 255;
    public static int green = 80;
    public static int blue = 200;
    /** Hue cycles per minute for the rainbow mode. */
    public static float rainbowSpeed = 6.0f;

    private UiColor() {
    }

    /** Human label for the current mode. */
    public static String modeName() {
        return switch (mode) {
            case MODE_SOLID -> "Solid";
            case MODE_RAINBOW -> "Gradient";
            default -> "Off";
        };
    }

    public static void cycleMode() {
        // Wraps 0, 1, 2 back to 0, so adding a mode means changing this modulus too.
        mode = (mode + 1) % 3;
    }

    /** Current accent as 0xRRGGBB. */
    public static int packed() {
        if (mode == MODE_RAINBOW) {
            // Speed sets the cycle length: 6 gives 60000 / 6 = 10000 ms per hue loop. Speeds above
            // 60 hit the 1000 ms floor, and zero or negative speeds are treated as 0.1, giving
            // 600000 ms.
            float cycleMillis = Math.max(1000.0f, 60000.0f / Math.max(0.1f, rainbowSpeed));
            long t = System.currentTimeMillis() % (long) cycleMillis;
            float hue = t / cycleMillis;
            // The alpha byte is masked off so both branches return the same 0xRRGGBB form.
            return Mth.m_14169_(hue, 1.0f, 1.0f) & 0x00FFFFFF;
        }
        // Each channel must stay within 0–255, or its bits spill into the neighbouring channel.
        return (red << 16) | (green << 8) | blue;
    }

    /** Current accent as normalized floats {r, g, b}. */
    public static float[] floats() {
        int c = packed();
        return new float[]{((c >> 16) & 0xFF) / 255f, ((c >> 8) & 0xFF) / 255f, (c & 0xFF) / 255f};
    }

    /** Accent color as 0xRRGGBB, or white when disabled. */
    public static int accent() {
        return mode == MODE_OFF ? 0xFFFFFF : packed();
    }

    // Tints HUD overlays with the accent color while they render, then resets the shader color afterwards.
    @SubscribeEvent
    public static void onOverlayPre(RenderGuiOverlayEvent.Pre event) {
        if (mode == MODE_OFF) {
            return;
        }
        float[] c = floats();
        RenderSystem.setShaderColor(c[0], c[1], c[2], 1.0f);
    }

    @SubscribeEvent
    public static void onOverlayPost(RenderGuiOverlayEvent.Post event) {
        if (mode == MODE_OFF) {
            return;
        }
        // This resets to plain white so rendering after the overlay is not left tinted.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
    }
}
