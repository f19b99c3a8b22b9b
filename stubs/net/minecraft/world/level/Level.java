// Stand-in for Minecraft's Level: day time, entities, registries, and a plain biome layout with heights.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public abstract class Level {
    public static final ResourceKey<Level> f_46428_ =
            ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));

    private final boolean clientSide;
    private final RegistryAccess registryAccess;
    private final ResourceKey<Level> dimension;
    protected long dayTime;

    protected Level(boolean clientSide, RegistryAccess registryAccess, ResourceKey<Level> dimension) {
        this.clientSide = clientSide;
        this.registryAccess = registryAccess;
        this.dimension = dimension;
    }

    /** Every loaded entity that is still alive. */
    public abstract List<Entity> entities();

    public boolean m_5776_() {
        return clientSide;
    }

    public long m_46468_() {
        return dayTime;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public RegistryAccess m_9598_() {
        return registryAccess;
    }

    /**
     * Always false and stores nothing; Minecraft's Level adds the entity.
     */
    public boolean m_7967_(Entity entity) {
        return false;
    }

    /**
     * Ignores pos and builds a fresh instance; in Minecraft the result varies by place.
     */
    public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance();
    }

    public Player m_46003_(UUID id) {
        for (Entity e : entities()) {
            if (e instanceof Player p && p.m_20148_().equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** The layout: plains around the origin, bands of other biomes, mushroom fields only past x 13000. */
    public Holder.Reference<Biome> biomeAt(int x, int z) {
        String id = x >= 13000 ? "mushroom_fields" : x >= 2000 ? "forest" : x <= -2000 ? "desert"
                : z >= 3000 ? "ocean" : z <= -3000 ? "dark_forest" : "plains";
        return registryAccess.<Biome>m_175515_(Registries.f_256952_)
                .m_203636_(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation(id))).orElseThrow();
    }

    /** Land stands at 70; the ocean floor at 40, under the sea level. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // Ignores the heightmap type; Minecraft reads the chunk's heightmap of that type.
        return biomeAt(x, z).m_205785_().m_135782_().m_135815_().equals("ocean") ? 40 : 70;
    }

    public int m_5736_() {
        return 63;
    }
}
