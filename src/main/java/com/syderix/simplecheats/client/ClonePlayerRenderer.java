/*
 * Draws the clone entity with the player model plus a held-item layer, choosing its skin from the
 * owner UUID the entity reports. A loaded client player with that UUID supplies its own skin.
 * Otherwise the default skin is derived from the UUID, and an entity without an owner gets the
 * no-argument default skin.
 */
package com.syderix.simplecheats.client;

import com.syderix.simplecheats.entity.ClonePlayerEntity;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class ClonePlayerRenderer extends MobRenderer<ClonePlayerEntity, PlayerModel<ClonePlayerEntity>> {

    public ClonePlayerRenderer(EntityRendererProvider.Context context) {
        // 0.5F is the shadow radius passed to MobRenderer.
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5F);
        // Show items in the clone's hands.
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(ClonePlayerEntity entity) {
        UUID owner = entity.getOwnerUuid();
        if (owner == null) return DefaultPlayerSkin.m_118626_();

        // Owner loaded in the client world: use their actual skin.
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ != null) {
            // Looks up the owner by UUID among players in the client level; only an
            // AbstractClientPlayer result can supply a skin.
            Player player = mc.f_91073_.m_46003_(owner);
            if (player instanceof AbstractClientPlayer clientPlayer) {
                return clientPlayer.m_108560_();
            }
        }

        // Owner not loaded: fall back to the default skin derived from the UUID.
        return DefaultPlayerSkin.m_118627_(owner);
    }
}
