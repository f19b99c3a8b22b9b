/*
 * Checks the mod's network packets at the byte level: each one survives an encode, decode and
 * re-encode unchanged, an out-of-range action byte decodes as RESET_ALL, and an oversized string
 * makes the read throw. Each case builds fresh unpooled buffers, so no state passes between
 * checks.
 */
package com.syderix.simplecheats.net;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class PacketsTest {

    private static FriendlyByteBuf buf() {
        return new FriendlyByteBuf(Unpooled.buffer());
    }

    /** Read back, then written again, a packet gives the same bytes: no field was lost or moved. */
    private static <P> void assertKeepsFields(P packet, BiConsumer<P, FriendlyByteBuf> encode, Function<FriendlyByteBuf, P> decode) {
        FriendlyByteBuf first = buf();
        encode.accept(packet, first);
        // ByteBufUtil.getBytes copies the readable bytes without moving the reader index, so
        // decode still reads the packet from its start.
        byte[] written = ByteBufUtil.getBytes(first);
        P back = decode.apply(first);
        // Zero bytes left proves decode consumed exactly what encode wrote.
        assertEquals(0, first.readableBytes());
        FriendlyByteBuf again = buf();
        encode.accept(back, again);
        assertArrayEquals(written, ByteBufUtil.getBytes(again));
    }

    @Test
    void everyPacketKeepsEveryField() {
        assertKeepsFields(new CheatActionPacket(CheatAction.TP_BIOME, 12.5, "minecraft:forest"),
                CheatActionPacket::encode, CheatActionPacket::new);
        assertKeepsFields(new SpawnMobPacket("minecraft:zombie", "minecraft:iron_helmet", "c", "l", "b", "m", "o", 2.5F),
                SpawnMobPacket::encode, SpawnMobPacket::new);
        assertKeepsFields(new MobScalePacket(42, 3.5F), MobScalePacket::encode, MobScalePacket::new);
        // A LinkedHashMap keeps egg before stone, so the first encode sees the entries in a fixed
        // order.
        Map<ResourceLocation, Integer> sizes = new LinkedHashMap<>();
        sizes.put(new ResourceLocation("minecraft:egg"), 300);
        sizes.put(new ResourceLocation("minecraft:stone"), 128);
        assertKeepsFields(new StackSizePacket(sizes, true), StackSizePacket::encode, StackSizePacket::new);
    }

    @Test
    void actionBytesOutsideTheTableReadAsResetAll() {
        // Three out-of-range ids: one past the last ordinal, 99, and -1, which writeByte stores as
        // 0xFF and readByte reads back as -1.
        for (int id : new int[]{CheatAction.values().length, 99, -1}) {
            FriendlyByteBuf in = buf();
            in.writeByte(id);
            in.writeDouble(1.0);
            in.m_130072_("", 256);
            FriendlyByteBuf out = buf();
            // Re-encoding exposes the action the constructor settled on, read back as the first
            // byte.
            new CheatActionPacket(in).encode(out);
            assertEquals(CheatAction.RESET_ALL.ordinal(), out.readByte());
        }
    }

    @Test
    void stringsOverThePacketLimitFailTheRead() {
        FriendlyByteBuf action = buf();
        action.writeByte(0);
        action.writeDouble(0);
        action.m_130072_("x".repeat(257), 32767);
        // Only the read is expected to fail; writing the 257-character string has already
        // succeeded.
        assertThrows(RuntimeException.class, () -> new CheatActionPacket(action));
        FriendlyByteBuf spawn = buf();
        spawn.m_130072_("x".repeat(201), 32767);
        assertThrows(RuntimeException.class, () -> new SpawnMobPacket(spawn));
    }
}
