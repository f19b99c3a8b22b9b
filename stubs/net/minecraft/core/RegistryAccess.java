// Stand-in for Minecraft's RegistryAccess: the level's data registries (biomes only here).
package net.minecraft.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class RegistryAccess {
    /** The biomes the stand-in world is laid out with. */
    public static final String[] BIOMES = {"plains", "forest", "desert", "dark_forest", "ocean", "mushroom_fields"};
    private final Registry<Biome> biomes = new Registry<>(Registries.f_256952_);

    public RegistryAccess() {
        for (String id : BIOMES) {
            biomes.register(new ResourceLocation("minecraft", id), new Biome());
        }
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        if (!key.equals(Registries.f_256952_)) {
            throw new IllegalStateException("Missing registry: " + key);
        }
        return (Registry<E>) biomes;
    }
}
