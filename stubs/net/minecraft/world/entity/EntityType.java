// Stand-in for Minecraft's EntityType, with a handful of vanilla types: armour-wearing, hand-holding and plain mobs.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Giant;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> implements EntityTypeTest<Entity, T> {
    public static final EntityType<Player> PLAYER = register("player",
            Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20719_(),
            new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22279_, 0.1)
                    .m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22283_, 4.0)
                    .m_22268_(ForgeMod.BLOCK_REACH.get(), 4.5).m_22268_(ForgeMod.ENTITY_REACH.get(), 3.0)
                    .m_22268_(ForgeMod.SWIM_SPEED.get(), 1.0));
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Builder.m_20704_(Zombie::new, MobCategory.MONSTER), Mob.m_21552_());
    public static final EntityType<AbstractSkeleton> SKELETON = register("skeleton",
            Builder.m_20704_((type, level) -> new AbstractSkeleton(type, level) { }, MobCategory.MONSTER), Mob.m_21552_());
    public static final EntityType<AbstractPiglin> PIGLIN = register("piglin",
            Builder.m_20704_((type, level) -> new AbstractPiglin(type, level) { }, MobCategory.MONSTER), Mob.m_21552_());
    public static final EntityType<Raider> PILLAGER = register("pillager",
            Builder.m_20704_((type, level) -> new Raider(type, level) { }, MobCategory.MONSTER), Mob.m_21552_());
    public static final EntityType<Giant> GIANT = register("giant", Builder.m_20704_(Giant::new, MobCategory.MONSTER), Mob.m_21552_());
    public static final EntityType<AbstractVillager> VILLAGER = register("villager",
            Builder.m_20704_((type, level) -> new AbstractVillager(type, level) { }, MobCategory.MISC), Mob.m_21552_());
    public static final EntityType<PathfinderMob> PIG = register("pig",
            Builder.m_20704_((type, level) -> new PathfinderMob(type, level) { }, MobCategory.CREATURE), Mob.m_21552_());
    public static final EntityType<ArmorStand> ARMOR_STAND = register("armor_stand",
            Builder.m_20704_(ArmorStand::new, MobCategory.MISC), new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0));

    private final EntityFactory<T> factory;
    private final boolean summonable;

    private EntityType(EntityFactory<T> factory, boolean summonable) {
        this.factory = factory;
        this.summonable = summonable;
    }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder, AttributeSupplier.Builder attributes) {
        EntityType<T> type = builder.m_20712_(id);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", id), type);
        DefaultAttributes.put(type, attributes.m_22265_());
        return type;
    }

    public static ResourceLocation m_20613_(EntityType<?> type) {
        return ForgeRegistries.ENTITY_TYPES.getKey(type);
    }

    public T m_20615_(Level level) {
        return factory.m_20721_(this, level);
    }

    public boolean m_20654_() {
        return summonable;
    }

    public Component m_20676_() {
        ResourceLocation id = m_20613_(this);
        return Component.m_237115_("entity." + id.m_135827_() + "." + id.m_135815_());
    }

    @Override
    @SuppressWarnings("unchecked")
    public T m_141992_(Entity entity) {
        return entity.m_6095_() == this ? (T) entity : null;
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private boolean summonable = true;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            // Ignores category, which Minecraft keeps for spawning rules.
            return new Builder<>(factory);
        }

        /**
         * Size here and tracking range below are dropped, while Minecraft stores both.
         */
        public Builder<T> m_20699_(float width, float height) {
            return this;
        }

        public Builder<T> m_20702_(int range) {
            return this;
        }

        public Builder<T> m_20719_() {
            summonable = false;
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, summonable);
        }
    }
}
