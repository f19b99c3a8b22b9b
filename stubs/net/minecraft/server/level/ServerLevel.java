// Stand-in for Minecraft's ServerLevel: the entity list, time, weather, biome search and saving.
package net.minecraft.server.level;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerLevel extends Level {
    private final List<Entity> entities = new ArrayList<>();
    private boolean raining;
    private boolean thundering;

    public ServerLevel() {
        super(false, new RegistryAccess(), Level.f_46428_);
    }

    @Override
    public List<Entity> entities() {
        entities.removeIf(e -> !e.m_6084_());
        return List.copyOf(entities);
    }

    @Override
    public boolean m_7967_(Entity entity) {
        // Always accepts the entity, even one whose UUID is already present, which Minecraft
        // refuses by returning false.
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }

    public <T extends Entity> List<? extends T> m_143280_(EntityTypeTest<Entity, T> test, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities()) {
            T t = test.m_141992_(e);
            if (t != null && filter.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    /** Searches square rings around the origin, nearest ring first, every horizontalStep blocks. */
    public Pair<BlockPos, Holder<Biome>> m_215069_(Predicate<Holder<Biome>> filter, BlockPos origin, int radius,
                                                   int horizontalStep, int verticalStep) {
        // Ignores verticalStep and keeps the origin's y, while Minecraft's search also steps
        // through heights.
        for (int r = 0; r <= radius; r += horizontalStep) {
            for (int dx = -r; dx <= r; dx += horizontalStep) {
                for (int dz = -r; dz <= r; dz += horizontalStep) {
                    if (Math.abs(dx) != r && Math.abs(dz) != r) {
                        continue;
                    }
                    Holder<Biome> biome = biomeAt(origin.m_123341_() + dx, origin.m_123343_() + dz);
                    if (filter.test(biome)) {
                        return Pair.of(new BlockPos(origin.m_123341_() + dx, origin.m_123342_(), origin.m_123343_() + dz), biome);
                    }
                }
            }
        }
        return null;
    }

    public void m_8615_(long time) {
        this.dayTime = time;
    }

    /**
     * Ignores both durations and only sets the flags, where Minecraft also stores the clear and
     * weather times.
     */
    public void m_8606_(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }

    public boolean m_46471_() {
        return raining;
    }

    public boolean m_46470_() {
        return thundering;
    }

    /** One game tick: time passes and every entity ticks. */
    public void tick() {
        dayTime++;
        entities().forEach(Entity::m_8119_);
    }

    /** Saves every entity but the players, unloads them and loads them back from what was saved. */
    public void saveAndReloadEntities() {
        List<CompoundTag> saved = new ArrayList<>();
        for (Entity e : entities()) {
            if (!(e instanceof Player)) {
                CompoundTag tag = e.m_20240_(new CompoundTag());
                tag.m_128359_("id", String.valueOf(EntityType.m_20613_(e.m_6095_())));
                saved.add(tag);
                entities.remove(e);
            }
        }
        for (CompoundTag tag : saved) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(tag.m_128461_("id")));
            Entity e = type.m_20615_(this);
            e.m_20258_(tag);
            m_7967_(e);
        }
    }
}
