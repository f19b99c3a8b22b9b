/*
 * Carries an entity id and a float scale from server to client, where handle stores the pair in
 * MobScales on the main thread. DistExecutor.unsafeRunWhenOn runs the put only on the client
 * distribution, so a dedicated server never loads MobScales.
 */
package com.syderix.simplecheats.net;

import com.syderix.simplecheats.client.MobScales;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class MobScalePacket {

    private final int entityId;
    private final float scale;

    public MobScalePacket(int entityId, float scale) {
        this.entityId = entityId;
        this.scale = scale;
    }

    /**
     * Reads the id and then the float, matching encode's order.
     */
    public MobScalePacket(FriendlyByteBuf buf) {
        this.entityId = buf.m_130242_();
        this.scale = buf.readFloat();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(entityId);
        buf.writeFloat(scale);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> MobScales.put(entityId, scale)));
        ctx.get().setPacketHandled(true);
    }
}
