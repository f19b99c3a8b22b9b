// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceLocation getRegistryName();

    V getValue(ResourceLocation id);

    boolean containsKey(ResourceLocation id);

    ResourceLocation getKey(V value);

    Collection<V> getValues();

    void register(ResourceLocation id, V value);
}
