// Stand-in for Minecraft's FriendlyByteBuf: Netty's buffer plus var-ints, strings and ids.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {

    public FriendlyByteBuf(ByteBuf source) {
        // Indices start as the source's but move separately; Minecraft's class forwards all calls,
        // indices included, to the source.
        super(source);
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) {
                throw new IllegalStateException("VarInt too big");
            }
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    public String m_130136_(int maxLength) {
        int bytes = m_130242_();
        if (bytes > maxLength * 3 || bytes < 0) {
            throw new IllegalStateException("String too long: " + bytes + " bytes, limit " + maxLength * 3);
        }
        String s = toString(readerIndex(), bytes, StandardCharsets.UTF_8);
        readerIndex(readerIndex() + bytes);
        if (s.length() > maxLength) {
            throw new IllegalStateException("String too long: " + s.length() + ", limit " + maxLength);
        }
        return s;
    }

    public FriendlyByteBuf m_130072_(String s, int maxLength) {
        // Only chars are counted; Minecraft also rejects a string whose UTF-8 bytes exceed three
        // times maxLength.
        if (s.length() > maxLength) {
            throw new IllegalStateException("String too big: " + s.length() + ", limit " + maxLength);
        }
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public ResourceLocation m_130281_() {
        return new ResourceLocation(m_130136_(32767));
    }

    public FriendlyByteBuf m_130085_(ResourceLocation id) {
        return m_130072_(id.toString(), 32767);
    }
}
