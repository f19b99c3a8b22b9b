/*
 * Carries one cheat request from client to server as an action, a numeric value and a string, and
 * applies it to the sending player. The buffer constructor reads the fields in the order encode
 * writes them: action ordinal as a byte, the double value, then the string bounded to 256. handle
 * queues the work, drops packets without a sender and checks CheatPermissions.canUse on the server
 * before dispatching through apply. apply clamps value to a per-action range and calls the private
 * helpers for entity removal, biome teleport, enchanting, item damage, reset and max health.
 */
package com.syderix.simplecheats.net;

import com.syderix.simplecheats.entity.ClonePlayerEntity;
import com.syderix.simplecheats.entity.ModEntities;
import com.syderix.simplecheats.util.CheatPermissions;
import com.mojang.datafixers.util.Pair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class CheatActionPacket {

    /**
     * Defaults restored by resetAll; DEFAULT_WALK_SPEED serves both as the movement attribute base
     * and, cast to float, as the abilities value.
     */
    public static final float DEFAULT_FLY_SPEED = 0.05F;
    public static final double DEFAULT_WALK_SPEED = 0.1D;
    public static final double DEFAULT_MAX_HEALTH = 20.0D;
    public static final double DEFAULT_BLOCK_REACH = 4.5D;
    public static final double DEFAULT_ENTITY_REACH = 3.0D;

    // Fixed UUIDs for the held item's damage and attack-speed modifiers.
    private static final UUID DMG_UUID = UUID.fromString("6f6a1c9b-6f0b-4c8e-9b2a-1f3d5e7a9c11");
    private static final UUID SPD_UUID = UUID.fromString("6f6a1c9b-6f0b-4c8e-9b2a-1f3d5e7a9c22");

    /**
     * value is read per action as a speed, level, amount, time or flag; data is only read by
     * TP_BIOME and SET_ENCHANT, which parse it as a resource location.
     */
    private final CheatAction action;
    private final double value;
    private final String data;

    /**
     * For actions that need no string; data becomes empty.
     */
    public CheatActionPacket(CheatAction action, double value) {
        this(action, value, "");
    }

    public CheatActionPacket(CheatAction action, double value, String data) {
        this.action = action;
        this.value = value;
        // Null is stored as empty so encode always has a string to write.
        this.data = data == null ? "" : data;
    }

    /**
     * Field order must match encode exactly. The action byte is read signed, so an ordinal above
     * 127 would arrive negative and turn into RESET_ALL through byId; with the 22 current
     * constants this cannot happen.
     */
    public CheatActionPacket(FriendlyByteBuf buf) {
        this.action = CheatAction.byId(buf.readByte());
        this.value = buf.readDouble();
        // The 256 bound matches the one encode passes with the string.
        this.data = buf.m_130136_(256);
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeByte(action.ordinal());
        buf.writeDouble(value);
        buf.m_130072_(data, 256);
    }

    /**
     * enqueueWork runs the lambda later on the main thread, where player and world state can be
     * changed; setPacketHandled runs right away, outside the queued work.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Without a sending player there is nobody to check or apply to, so the packet is
            // ignored.
            if (player == null) return;

            // Permission is checked on the server, not trusted from the client.
            if (!CheatPermissions.canUse(player)) {
                player.m_213846_(Component.m_237113_("[Simple Cheats] Cheats are not enabled for you.")
                        .m_130940_(ChatFormatting.RED));
                return;
            }
            apply(player, action, value, data);
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Each numeric action clamps value before use, e.g. SET_FLY_SPEED with 5.0 stores 2.0 and with
     * 0 stores 0.005. A return inside a case leaves apply entirely, which is how an empty hand or
     * a failed clone creation ends the action without any message.
     */
    private static void apply(ServerPlayer player, CheatAction action, double value, String data) {
        Abilities abilities = player.m_150110_();
        ServerLevel level = player.m_284548_();

        switch (action) {
            case SET_FLY_SPEED -> {
                abilities.m_35943_((float) clamp(value, 0.005D, 2.0D));
                player.m_6885_();
            }
            case SET_WALK_SPEED -> {
                // One clamped speed, e.g. 0.1, goes to the movement attribute base and to
                // abilities, so the two stay equal.
                double speed = clamp(value, 0.01D, 2.0D);
                AttributeInstance move = player.m_21051_(Attributes.f_22279_);
                if (move != null) {
                    move.m_22100_(speed);
                }
                // Keep the abilities walking speed in sync with the attribute.
                abilities.m_35948_((float) speed);
                player.m_6885_();
            }
            case SET_MAX_HEALTH -> setMaxHealth(player, clamp(value, 1.0D, 1024.0D));
            // value is added to what m_22115_ returns for the same attribute setMaxHealth writes,
            // then clamped to 1..1024; e.g. 20 + 10 gives 30, and 20 - 30 gives 1.
            case ADD_HEARTS -> {
                AttributeInstance attr = player.m_21051_(Attributes.f_22276_);
                if (attr != null) {
                    setMaxHealth(player, clamp(attr.m_22115_() + value, 1.0D, 1024.0D));
                }
            }
            case SET_BLOCK_REACH -> {
                // One clamped reach, 1..64, sets both the block and the entity attribute, so they
                // end equal here, whereas resetAll restores them to 4.5 and 3.0.
                double reach = clamp(value, 1.0D, 64.0D);
                AttributeInstance block = player.m_21051_(ForgeMod.BLOCK_REACH.get());
                AttributeInstance entity = player.m_21051_(ForgeMod.ENTITY_REACH.get());
                if (block != null) {
                    block.m_22100_(reach);
                }
                if (entity != null) {
                    entity.m_22100_(reach);
                }
            }
            case SET_SWIM_SPEED -> {
                AttributeInstance swim = player.m_21051_(
                        ForgeMod.SWIM_SPEED.get());
                if (swim != null) {
                    swim.m_22100_(clamp(value, 0.1D, 10.0D));
                }
            }
            case SET_JUMP_BOOST -> {
                // value is truncated to a level 0..20. The effect is always removed first; a level
                // above 0 then adds a fresh one with amplifier level - 1, e.g. level 3 gives
                // amplifier 2, while level 0 only removes.
                int jumpLevel = (int) clamp(value, 0.0D, 20.0D);
                player.m_21195_(MobEffects.f_19603_);
                if (jumpLevel > 0) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, -1, jumpLevel - 1, false, false, false));
                }
            }
            case SPAWN_CLONE -> {
                // If creation yields null, the return exits apply and nothing is spawned.
                ClonePlayerEntity clone = ModEntities.CLONE.get().m_20615_(level);
                if (clone == null) return;
                Vec3 look = player.m_20154_();
                // Placed by offsetting the player's position by twice the look vector's first and
                // third components, keeping the player's second coordinate and yaw, with pitch 0.
                clone.m_7678_(player.m_20185_() + look.f_82479_ * 2.0D,
                        player.m_20186_(),
                        player.m_20189_() + look.f_82481_ * 2.0D,
                        player.m_146908_(), 0.0F);
                // The client encodes hostility in value: 1 makes the clone hostile, 0 does not.
                clone.setHostile(value > 0.5D);
                clone.setOwnerUuid(player.m_20148_());
                clone.m_6593_(Component.m_237113_(player.m_36316_().getName()));
                clone.m_21530_();
                level.m_7967_(clone);
            }
            case TOGGLE_INVULNERABLE -> {
                // Flips the stored flag and reports the new state to the player.
                abilities.f_35934_ = !abilities.f_35934_;
                player.m_6885_();
                feedback(player, "Invulnerable", abilities.f_35934_);
            }
            case TOGGLE_NIGHT_VISION -> {
                // Acts as a toggle on whether the effect is present, not on value.
                if (player.m_21023_(MobEffects.f_19611_)) {
                    player.m_21195_(MobEffects.f_19611_);
                    feedback(player, "Night Vision", false);
                } else {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, -1, 0, false, false, false));
                    feedback(player, "Night Vision", true);
                }
            }
            case HEAL_FULL -> {
                player.m_21153_(player.m_21233_());
                player.m_20095_();
            }
            case FEED_FULL -> {
                player.m_36324_().m_38707_(20, 20.0F);
            }
            case CLEAR_EFFECTS -> {
                player.m_21219_();
                player.m_213846_(Component.m_237113_("[Simple Cheats] All effects cleared.")
                        .m_130940_(ChatFormatting.YELLOW));
            }
            case SET_TIME -> {
                // The m_46468_ result is rounded down to a multiple of 24000 and value added: from
                // 50000 with value 1000 the time becomes 49000, which can lie before the current
                // time; value is not clamped, so 30000 carries into the next multiple.
                long target = (long) value;
                long days = level.m_46468_() / 24000L;
                level.m_8615_(days * 24000L + target);
            }
            case CLEAR_WEATHER -> level.m_8606_(6000, 0, false, false);
            case KILL_ENTITIES -> killEntities(player, level);
            case TP_BIOME -> teleportToBiome(player, level, data);
            // Level is clamped to 0..1000 and truncated; 0 removes the enchantment in setEnchant.
            case SET_ENCHANT -> setEnchant(player, data, (int) clamp(value, 0.0D, 1000.0D));
            case SET_ITEM_DAMAGE -> setItemDamage(player, clamp(value, 0.0D, 1000.0D));
            case TOGGLE_UNBREAKABLE -> {
                ItemStack stack = player.m_21205_();
                if (stack.m_41619_()) return;
                CompoundTag tag = stack.m_41784_();
                // Flips the Unbreakable boolean in the stack's tag and reports the new state.
                boolean now = !tag.m_128471_("Unbreakable");
                tag.m_128379_("Unbreakable", now);
                feedback(player, "Unbreakable", now);
            }
            case REPAIR_ITEM -> {
                ItemStack stack = player.m_21205_();
                if (!stack.m_41619_()) {
                    stack.m_41721_(0);
                }
            }
            case RESET_ALL -> resetAll(player, abilities);
            default -> {
            }
        }
    }

    /**
     * Collects every entity in the level that the predicate accepts, removes each and reports how
     * many. Players are excluded both by the predicate and in the loop, so killed counts only
     * non-player entities.
     */
    private static void killEntities(ServerPlayer player, ServerLevel level) {
        List<? extends Entity> found = level.m_143280_(EntityTypeTest.m_156916_(Entity.class),
                e -> !(e instanceof Player) && e.m_6084_());
        int killed = 0;
        for (Entity e : found) {
            if (e instanceof Player) {
                continue;
            }
            e.m_146870_();
            killed++;
        }
        player.m_213846_(Component.m_237113_("[Simple Cheats] Removed " + killed + " entities.")
                .m_130940_(ChatFormatting.YELLOW));
    }

    /**
     * An unparsable data string ends silently; a valid id missing from the biome registry reports
     * Unknown biome. The search runs from the player's block position with 12800, 32 and 64 as
     * arguments and matches holders by identity with the registered Biome; a null result reports
     * that none was found. The player lands at the block centre, one above the heightmap value,
     * with that value raised to at least m_5736_() + 1: a heightmap of 40 and m_5736_ of 62 gives
     * y 63 and a landing height of 64.
     */
    private static void teleportToBiome(ServerPlayer player, ServerLevel level, String data) {
        ResourceLocation id = ResourceLocation.m_135820_(data);
        if (id == null) return;
        Registry<Biome> registry = level.m_9598_().m_175515_(Registries.f_256952_);
        Optional<Holder.Reference<Biome>> holder = registry.m_203636_(
                ResourceKey.m_135785_(Registries.f_256952_, id));
        if (holder.isEmpty()) {
            player.m_213846_(Component.m_237113_("[Simple Cheats] Unknown biome: " + id)
                    .m_130940_(ChatFormatting.RED));
            return;
        }
        Biome target = holder.get().m_203334_();
        Pair<BlockPos, Holder<Biome>> result = level.m_215069_(
                h -> h.m_203334_() == target, player.m_20183_(), 12800, 32, 64);
        if (result == null) {
            player.m_213846_(Component.m_237113_("[Simple Cheats] No " + id.m_135815_()
                    + " found within 12800 blocks of you.").m_130940_(ChatFormatting.RED));
            return;
        }
        BlockPos pos = result.getFirst();
        int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.m_123341_(), pos.m_123343_());
        y = Math.max(y, level.m_5736_() + 1);
        player.m_8999_(level, pos.m_123341_() + 0.5D, y + 1.0D, pos.m_123343_() + 0.5D,
                player.m_146908_(), player.m_146909_());
        player.m_213846_(Component.m_237113_("[Simple Cheats] Teleported to " + id.m_135815_()
                + " at " + pos.m_123341_() + ", " + pos.m_123343_())
                .m_130940_(ChatFormatting.GREEN));
    }

    /**
     * Ends silently on an empty hand, an unparsable id or an enchantment missing from the
     * registry. The stack's current enchantments are copied into an ordered map, edited (level 0
     * or below removes, otherwise put replaces any existing level) and the whole map is written
     * back.
     */
    private static void setEnchant(ServerPlayer player, String data, int level) {
        ItemStack stack = player.m_21205_();
        if (stack.m_41619_()) return;
        ResourceLocation id = ResourceLocation.m_135820_(data);
        if (id == null) return;
        Enchantment ench = ForgeRegistries.ENCHANTMENTS.getValue(id);
        if (ench == null) return;
        Map<Enchantment, Integer> map = new LinkedHashMap<>(EnchantmentHelper.m_44831_(stack));
        if (level <= 0) {
            map.remove(ench);
        } else {
            map.put(ench, level);
        }
        EnchantmentHelper.m_44865_(map, stack);
    }

    /**
     * Removes the AttributeModifiers tag first, so any earlier modifiers on the item are dropped
     * and repeated calls do not stack. Then it adds main-hand modifiers with the fixed UUIDs:
     * damage - 1 as addition, e.g. 8 gives +7, and -2.4 for attack speed.
     */
    private static void setItemDamage(ServerPlayer player, double damage) {
        ItemStack stack = player.m_21205_();
        if (stack.m_41619_()) return;
        stack.m_41784_().m_128473_("AttributeModifiers");
        stack.m_41643_(Attributes.f_22281_,
                new AttributeModifier(DMG_UUID, "cc_damage", damage - 1.0D, AttributeModifier.Operation.ADDITION),
                EquipmentSlot.MAINHAND);
        stack.m_41643_(Attributes.f_22283_,
                new AttributeModifier(SPD_UUID, "cc_speed", -2.4D, AttributeModifier.Operation.ADDITION),
                EquipmentSlot.MAINHAND);
    }

    /**
     * Restores fly and walk speed, swim 1.0, max health 20, reach 4.5 and 3.0, and clears effects;
     * the invulnerable flag is set from m_7500_ rather than cleared. Item edits, time and weather
     * are left as they are.
     */
    private static void resetAll(ServerPlayer player, Abilities abilities) {
        abilities.m_35943_(DEFAULT_FLY_SPEED);
        abilities.m_35948_((float) DEFAULT_WALK_SPEED);
        abilities.f_35934_ = player.m_7500_();
        player.m_6885_();
        AttributeInstance move = player.m_21051_(Attributes.f_22279_);
        if (move != null) {
            move.m_22100_(DEFAULT_WALK_SPEED);
        }
        AttributeInstance swim = player.m_21051_(
                ForgeMod.SWIM_SPEED.get());
        if (swim != null) {
            swim.m_22100_(1.0D);
        }
        setMaxHealth(player, DEFAULT_MAX_HEALTH);
        AttributeInstance block = player.m_21051_(ForgeMod.BLOCK_REACH.get());
        AttributeInstance entity = player.m_21051_(ForgeMod.ENTITY_REACH.get());
        if (block != null) {
            block.m_22100_(DEFAULT_BLOCK_REACH);
        }
        if (entity != null) {
            entity.m_22100_(DEFAULT_ENTITY_REACH);
        }
        player.m_21219_();
        player.m_213846_(Component.m_237113_("[Simple Cheats] Everything reset to vanilla defaults.")
                .m_130940_(ChatFormatting.YELLOW));
    }

    /**
     * Sets the attribute base, then lowers current health only if it now exceeds the cap: 40
     * health after setting 20 drops to 20, while 10 stays 10.
     */
    private static void setMaxHealth(ServerPlayer player, double amount) {
        AttributeInstance attr = player.m_21051_(Attributes.f_22276_);
        if (attr == null) return;
        attr.m_22100_(amount);
        if (player.m_21223_() > player.m_21233_()) {
            player.m_21153_(player.m_21233_());
        }
    }

    private static void feedback(ServerPlayer player, String name, boolean on) {
        player.m_213846_(Component.m_237113_("[Simple Cheats] " + name + ": " + (on ? "ON" : "OFF"))
                .m_130940_(on ? ChatFormatting.GREEN : ChatFormatting.GRAY));
    }

    /**
     * e.g. clamp(5, 1, 2) gives 2 and clamp(-1, 0, 20) gives 0; a NaN value passes through
     * Math.min and Math.max as NaN.
     */
    private static double clamp(double v, double min, double max) {
        return Math.max(min, Math.min(max, v));
    }
}
