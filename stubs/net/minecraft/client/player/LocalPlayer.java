// Stand-in for Minecraft's LocalPlayer: in the integrated game it reads the same state as its server player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer extends AbstractClientPlayer {
    /**
     * Reads go to this server player here, while Minecraft's LocalPlayer keeps its own state,
     * updated from packets.
     */
    private final ServerPlayer server;

    public LocalPlayer(ClientLevel level, ServerPlayer server) {
        super(level, server.m_36316_());
        this.server = server;
    }

    /** The server side of this player, which packets to the server come from. */
    public ServerPlayer server() {
        return server;
    }

    @Override
    public boolean m_20310_(int level) {
        return server.m_20310_(level);
    }

    @Override
    public boolean m_7500_() {
        return server.m_7500_();
    }

    @Override
    public Abilities m_150110_() {
        return server.m_150110_();
    }

    @Override
    public FoodData m_36324_() {
        return server.m_36324_();
    }

    @Override
    public AttributeInstance m_21051_(Attribute attribute) {
        // Null only while the player is still being built.
        return server == null ? super.m_21051_(attribute) : server.m_21051_(attribute);
    }

    @Override
    public MobEffectInstance m_21124_(MobEffect effect) {
        return server.m_21124_(effect);
    }

    @Override
    public ItemStack m_21205_() {
        return server.m_21205_();
    }
}
