// Stand-in for Forge's ForgeRegistry: ids to values in registration order, and back; a defaulted one answers its default for an unknown id.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();
    private final ResourceLocation defaultKey;

    public ForgeRegistry(ResourceLocation name) {
        this(name, null);
    }

    public ForgeRegistry(ResourceLocation name, ResourceLocation defaultKey) {
        this.name = name;
        this.defaultKey = defaultKey;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return name;
    }

    @Override
    public V getValue(ResourceLocation id) {
        return values.containsKey(id) || defaultKey == null ? values.get(id) : values.get(defaultKey);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return values.containsKey(id);
    }

    @Override
    public ResourceLocation getKey(V value) {
        // An unknown value gives null here even in a defaulted registry; Forge gives the default
        // key.
        return keys.get(value);
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(values.values());
    }

    @Override
    public void register(ResourceLocation id, V value) {
        values.put(id, value);
        keys.put(value, id);
    }
}
