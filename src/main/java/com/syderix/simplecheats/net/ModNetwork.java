/*
 * Builds the mod's single channel and registers its four message types, then offers static helpers
 * for sending packets to the server. register must run before any send, since CHANNEL stays null
 * until then. Message ids come from a counter in registration order, so both sides must register
 * the same types in the same order.
 */
package com.syderix.simplecheats.net;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {

    // Both sides must agree on this version.
    private static final String PROTOCOL_VERSION = "3";

    public static SimpleChannel CHANNEL;

    private ModNetwork() {
    }

    public static void register() {
        CHANNEL = NetworkRegistry.ChannelBuilder
                .named(new ResourceLocation("simplecheats", "main"))
                .networkProtocolVersion(() -> PROTOCOL_VERSION)
                .clientAcceptedVersions(PROTOCOL_VERSION::equals)
                .serverAcceptedVersions(PROTOCOL_VERSION::equals)
                .simpleChannel();

        // Ids in order: CheatActionPacket 0, SpawnMobPacket 1, MobScalePacket 2, StackSizePacket
        // 3.
        int id = 0;
        CHANNEL.messageBuilder(CheatActionPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(CheatActionPacket::encode)
                .decoder(CheatActionPacket::new)
                .consumerMainThread(CheatActionPacket::handle)
                .add();
        CHANNEL.messageBuilder(SpawnMobPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(SpawnMobPacket::encode)
                .decoder(SpawnMobPacket::new)
                .consumerMainThread(SpawnMobPacket::handle)
                .add();
        CHANNEL.messageBuilder(MobScalePacket.class, id++,
                        NetworkDirection.PLAY_TO_CLIENT)
                .encoder(MobScalePacket::encode)
                .decoder(MobScalePacket::new)
                .consumerMainThread(MobScalePacket::handle)
                .add();
        // Registered without a direction, so the channel does not restrict which way it travels;
        // sendStacks sends it to the server.
        CHANNEL.messageBuilder(StackSizePacket.class, id++)
                .encoder(StackSizePacket::encode)
                .decoder(StackSizePacket::new)
                .consumerMainThread(StackSizePacket::handle)
                .add();
    }

    /**
     * Both overloads wrap their arguments in a CheatActionPacket; this one sends an empty data
     * string.
     */
    public static void send(CheatAction action, double value) {
        CHANNEL.sendToServer(new CheatActionPacket(action, value));
    }

    public static void send(CheatAction action, double value, String data) {
        CHANNEL.sendToServer(new CheatActionPacket(action, value, data));
    }

    public static void sendSpawn(SpawnMobPacket packet) {
        CHANNEL.sendToServer(packet);
    }

    public static void sendStacks(StackSizePacket packet) {
        CHANNEL.sendToServer(packet);
    }
}
