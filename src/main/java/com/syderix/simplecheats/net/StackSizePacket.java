package com.syderix.simplecheats.net;

import com.syderix.simplecheats.common.StackSizes;
import com.syderix.simplecheats.util.CheatPermissions;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Bidirectional: from the client to the server to set/reset stack-size overrides (permission-checked server-side),
 * and from the server to all connected clients after any change to sync the full override map. An empty
 * {@code entries} map with {@code resetAll=true} clears all overrides back to vanilla.
 */
public class StackSizePacket {

    /** Entries to apply; ignored when {@link #resetAll} is true. */
    private final Map<ResourceLocation, Integer> entries;

    private final boolean resetAll;

    /**
     * The map is stored by reference, so the caller must not change it afterwards.
     */
    public StackSizePacket(Map<ResourceLocation, Integer> entries, boolean resetAll) {
        this.entries = entries;
        this.resetAll = resetAll;
    }

    /** Packet carrying a single item's stack size. */
    public static StackSizePacket single(ResourceLocation id, int size) {
        Map<ResourceLocation, Integer> map = new LinkedHashMap<>();
        map.put(id, size);
        return new StackSizePacket(map, false);
    }

    /** Clear every override. */
    public static StackSizePacket reset() {
        return new StackSizePacket(new LinkedHashMap<>(), true);
    }

    /**
     * Reads fields in the same order encode writes them: the flag, the count, then id/size pairs.
     */
    public StackSizePacket(FriendlyByteBuf buf) {
        this.resetAll = buf.readBoolean();
        int count = buf.m_130242_();
        this.entries = new LinkedHashMap<>();
        for (int i = 0; i < count; i++) {
            ResourceLocation id = buf.m_130281_();
            int size = buf.m_130242_();
            entries.put(id, size);
        }
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(resetAll);
        buf.m_130130_(entries.size());
        for (Map.Entry<ResourceLocation, Integer> e : entries.entrySet()) {
            buf.m_130085_(e.getKey());
            buf.m_130130_(e.getValue());
        }
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // A null sender means the packet came from the server, so this is the client-bound
            // sync path.
            if (player == null) {
                // Server -> client: apply the synced override map locally.
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                    // Clients replace their whole map with the one received, which is why the
                    // server always sends the full map.
                    if (resetAll) StackSizes.clearAll();
                    else StackSizes.replaceAll(entries);
                });
                return;
            }

            if (!CheatPermissions.canUse(player)) {
                player.m_213846_(Component.m_237113_("[Simple Cheats] Cheats are not enabled for you.")
                        .m_130940_(ChatFormatting.RED));
                return;
            }

            // With resetAll set, any entries are ignored even if some were sent.
            if (resetAll) {
                StackSizes.clearAll();
            } else {
                for (Map.Entry<ResourceLocation, Integer> e : entries.entrySet()) {
                    // Entries are applied one at a time on top of the existing overrides, not as a
                    // replacement for them.
                    StackSizes.set(e.getKey(), e.getValue());
                }
            }
            // The overrides are saved before the broadcast, so the file already holds what clients
            // receive.
            StackSizes.save(FMLPaths.CONFIGDIR.get());

            // Broadcast the full override map (not just this packet's change) to everyone.
            ModNetwork.CHANNEL.send(
                    PacketDistributor.ALL.noArg(),
                    new StackSizePacket(new LinkedHashMap<>(StackSizes.overrides()), false));
        });
        context.setPacketHandled(true);
    }
}
