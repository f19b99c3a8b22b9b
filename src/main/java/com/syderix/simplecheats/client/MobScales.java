package com.syderix.simplecheats.client;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The render scale factor of each resized mob, tracked by entity id. Only mobs with a
 * scale other than 1× are kept.
 */
@Mod.EventBusSubscriber(modid = "simplecheats", value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MobScales {

    /**
     * Concurrent map because put and the render event may run on different threads.
     */
    private static final Map<Integer, Float> SCALES = new ConcurrentHashMap<>();

    private MobScales() {}

    /** Record (or clear, at ~1×) the scale for one mob. */
    public static void put(int entityId, float scale) {
        // Scales within 0.001 of 1 count as neutral and are removed, keeping the map to resized
        // mobs only.
        if (Math.abs(scale - 1.0F) < 0.001F) {
            SCALES.remove(entityId);
        } else {
            SCALES.put(entityId, scale);
        }
    }

    /** Scale to apply when rendering {@code entityId}, defaulting to neutral 1×. */
    public static float get(int entityId) {
        return SCALES.getOrDefault(entityId, 1.0F);
    }

    @SubscribeEvent
    public static void onRenderLiving(RenderLivingEvent.Pre<?, ?> event) {
        float s = get(event.getEntity().m_19879_());
        // Exact 1.0 is the map's default for absent ids, so unscaled mobs skip the pose change.
        if (s == 1.0F) return;
        // Scales the pose stack before rendering, resizing the model around its origin.
        event.getPoseStack().m_85841_(s, s, s);
    }

    /**
     * Rewrites tooltip lines that show a raw {@code enchantment.level.} translation key
     * to the enchantment name and its numeric level, red for curses and gray otherwise.
     */
    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.m_41619_()) return;
        Map<Enchantment, Integer> enchants = EnchantmentHelper.m_44831_(stack);
        if (enchants.isEmpty()) return;

        List<Component> lines = event.getToolTip();
        for (int i = 0; i < lines.size(); i++) {
            String text = lines.get(i).getString();
            // Only lines still showing the untranslated level key are rewritten.
            if (!text.contains("enchantment.level.")) continue;
            for (Map.Entry<Enchantment, Integer> entry : enchants.entrySet()) {
                String name = Component.m_237115_(entry.getKey().m_44704_()).getString();
                // The line is matched to its enchantment by the translated name prefix; the first
                // match wins.
                if (!text.startsWith(name)) continue;
                MutableComponent fixed =
                        Component.m_237113_(name + " " + entry.getValue())
                                .m_130940_(entry.getKey().m_6589_()
                                        ? ChatFormatting.RED
                                        : ChatFormatting.GRAY);
                lines.set(i, fixed);
                break;
            }
        }
    }
}
