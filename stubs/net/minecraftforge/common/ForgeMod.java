// Stand-in for Forge's ForgeMod: the attributes Forge adds.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;

public final class ForgeMod {
    public static final RegistryObject<Attribute> SWIM_SPEED = attribute("swim_speed");
    public static final RegistryObject<Attribute> BLOCK_REACH = attribute("block_reach");
    public static final RegistryObject<Attribute> ENTITY_REACH = attribute("entity_reach");

    private ForgeMod() {
    }

    private static RegistryObject<Attribute> attribute(String name) {
        // Bound at once here; Forge's fill only when the attribute registry fires.
        return new RegistryObject<Attribute>(new ResourceLocation("forge", name)).bind(new Attribute("forge." + name));
    }
}
