package com.syderix.simplecheats.net;

import com.syderix.simplecheats.util.CheatPermissions;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Client -> server: spawn a mob in front of the player, optionally equipping it, then (if the scale isn't 1.0x)
 * tag it with a {@code cc_scale} persistent NBT float and send a {@link MobScalePacket} to clients in that
 * dimension. Permission-gated.
 */
public class SpawnMobPacket {

    private final String mobId; // empty = nothing
    private final String helmet;
    private final String chest;
    private final String legs;
    private final String boots;
    private final String mainHand;
    private final String offHand;
    private final float scale; // 1.0 = normal, 2.0 = double, 0.5 = half

    public SpawnMobPacket(String mobId, String helmet, String chest, String legs, String boots,
                          String mainHand, String offHand, float scale) {
        // Nulls become empty strings because encode cannot write null.
        this.mobId = emptyIfNull(mobId);
        this.helmet = emptyIfNull(helmet);
        this.chest = emptyIfNull(chest);
        this.legs = emptyIfNull(legs);
        this.boots = emptyIfNull(boots);
        this.mainHand = emptyIfNull(mainHand);
        this.offHand = emptyIfNull(offHand);
        this.scale = scale;
    }

    /**
     * Field order and the 200-character limit must match encode exactly; a longer string sent by a
     * client fails the read.
     */
    public SpawnMobPacket(FriendlyByteBuf buf) {
        this.mobId = buf.m_130136_(200);
        this.helmet = buf.m_130136_(200);
        this.chest = buf.m_130136_(200);
        this.legs = buf.m_130136_(200);
        this.boots = buf.m_130136_(200);
        this.mainHand = buf.m_130136_(200);
        this.offHand = buf.m_130136_(200);
        this.scale = buf.readFloat();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130072_(mobId, 200);
        buf.m_130072_(helmet, 200);
        buf.m_130072_(chest, 200);
        buf.m_130072_(legs, 200);
        buf.m_130072_(boots, 200);
        buf.m_130072_(mainHand, 200);
        buf.m_130072_(offHand, 200);
        buf.writeFloat(scale);
    }

    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The lookup and spawning run on the main server thread, not on the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            if (!CheatPermissions.canUse(player)) {
                player.m_213846_(Component.m_237113_("[Simple Cheats] Cheats are not enabled for you.")
                        .m_130940_(ChatFormatting.RED));
                return;
            }
            spawn(player);
        });
        ctx.get().setPacketHandled(true);
    }

    private void spawn(ServerPlayer player) {
        // An unparsable id silently returns with no message.
        ResourceLocation id = ResourceLocation.m_135820_(mobId);
        if (id == null) return;
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
        // Only types that the registry holds and that allow summoning get through; anything else,
        // such as an unknown id that the registry answers with its default, gets a chat error.
        if (type == null || !ForgeRegistries.ENTITY_TYPES.containsKey(id) || !type.m_20654_()) {
            player.m_213846_(Component.m_237113_("[Simple Cheats] That entity cannot be summoned.")
                    .m_130940_(ChatFormatting.RED));
            return;
        }

        ServerLevel level = player.m_284548_();
        Vec3 look = player.m_20154_();
        // Places the mob 3 blocks along the horizontal parts of the look vector; looking straight
        // up or down puts it almost on top of the player.
        double x = player.m_20185_() + look.f_82479_ * 3.0;
        double y = player.m_20186_() + 0.5;
        double z = player.m_20189_() + look.f_82481_ * 3.0;

        Entity entity = type.m_20615_(level);
        if (entity == null) return;
        // The mob faces the same way as the player, with zero pitch.
        entity.m_7678_(x, y, z, player.m_146908_(), 0.0f);

        if (entity instanceof Mob mob) {
            // Spawn setup may roll random gear; the chosen gear is applied afterwards so it takes precedence.
            mob.m_6518_(level, level.m_6436_(mob.m_20183_()), MobSpawnType.COMMAND, null, null);
            equip(mob, EquipmentSlot.HEAD, helmet);
            equip(mob, EquipmentSlot.CHEST, chest);
            equip(mob, EquipmentSlot.LEGS, legs);
            equip(mob, EquipmentSlot.FEET, boots);
            equip(mob, EquipmentSlot.MAINHAND, mainHand);
            equip(mob, EquipmentSlot.OFFHAND, offHand);
            // Keep the spawned mob from despawning.
            mob.m_21530_();
        }

        // The entity joins the level only after gear is set, so it appears already equipped.
        level.m_7967_(entity);

        // Store a non-default scale on the entity and tell clients in this dimension about it.
        float clamped = Math.max(0.1f, Math.min(10.0f, scale));
        // Scales within 0.001 of 1.0 are treated as normal, so no NBT tag is written and no packet
        // is sent.
        if (Math.abs(clamped - 1.0f) > 0.001f) {
            entity.getPersistentData().m_128350_("cc_scale", clamped);
            ModNetwork.CHANNEL.send(
                    PacketDistributor.DIMENSION.with(level::m_46472_),
                    new MobScalePacket(entity.m_19879_(), clamped));
        }
    }

    private static void equip(Mob mob, EquipmentSlot slot, String itemId) {
        // Empty strings mean "leave the slot alone", and ids that are unknown or malformed are
        // skipped just as quietly.
        if (itemId.isEmpty()) return;
        ResourceLocation rl = ResourceLocation.m_135820_(itemId);
        if (rl == null) return;
        Item item = ForgeRegistries.ITEMS.getValue(rl);
        if (item == null || !ForgeRegistries.ITEMS.containsKey(rl)) return;
        mob.m_8061_(slot, new ItemStack(item));
        // A zero drop chance means this gear is never dropped when the mob dies.
        mob.m_21409_(slot, 0.0f);
    }
}
