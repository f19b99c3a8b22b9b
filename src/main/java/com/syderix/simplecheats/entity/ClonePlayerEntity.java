/*
 * Defines a mob that is passive by default and keeps two synced values: a hostile flag and an
 * optional owner UUID. Its goals always include a player-targeting goal, but that goal's filter
 * reads the hostile flag on each check, so setHostile turns aggression on and off without changing
 * the goals. Both values are also written to the saved tag and read back from it.
 */
package com.syderix.simplecheats.entity;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Clone Player — a player-like NPC with an optional owner. It wanders passively, and
 * targets players only while hostile.
 */
public class ClonePlayerEntity extends PathfinderMob {

    /**
     * Both accessors are created once for the class, and each needs a starting value from m_8097_
     * before isHostile or getOwnerUuid can read it.
     */
    private static final EntityDataAccessor<Boolean> HOSTILE =
        SynchedEntityData.m_135353_(ClonePlayerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Optional<UUID>> OWNER =
        SynchedEntityData.m_135353_(ClonePlayerEntity.class, EntityDataSerializers.f_135041_);

    public ClonePlayerEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 20.0)
            .m_22268_(Attributes.f_22279_, 0.25)
            .m_22268_(Attributes.f_22281_, 3.0)
            .m_22268_(Attributes.f_22277_, 32.0);
    }

    /**
     * Sets the starting values to not hostile and no owner; super runs first so the inherited
     * entries stay in place.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(HOSTILE, false);
        this.f_19804_.m_135372_(OWNER, Optional.empty());
    }

    /**
     * The number passed with each goal orders them, so melee attack at 1 comes ahead of strolling
     * at 3 and looking around at 4 and 5.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.1, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.9));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // Only target players while hostile.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, 10,
            true, false, living -> this.isHostile()));
    }

    public boolean isHostile() {
        return this.f_19804_.m_135370_(HOSTILE);
    }

    public void setHostile(boolean hostile) {
        this.f_19804_.m_135381_(HOSTILE, hostile);
    }

    /**
     * Turns an empty Optional into null for callers.
     */
    public UUID getOwnerUuid() {
        return this.f_19804_.m_135370_(OWNER).orElse(null);
    }

    /**
     * Passing null clears the owner, because it is stored as an empty Optional.
     */
    public void setOwnerUuid(UUID uuid) {
        this.f_19804_.m_135381_(OWNER, Optional.ofNullable(uuid));
    }

    /**
     * The Owner key is left out when there is no owner.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Hostile", this.isHostile());
        UUID owner = this.getOwnerUuid();
        if (owner != null) {
            tag.m_128362_("Owner", owner);
        }
    }

    /**
     * When the tag has no Owner, the current owner is kept rather than cleared.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setHostile(tag.m_128471_("Hostile"));
        if (tag.m_128403_("Owner")) {
            this.setOwnerUuid(tag.m_128342_("Owner"));
        }
    }
}
