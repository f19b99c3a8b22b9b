// Stand-in for Forge's ForgeRegistries: the three registries the mod reads; entity types and items are defaulted (pig, air).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ForgeRegistries {
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>(new ResourceLocation("entity_type"), new ResourceLocation("pig"));
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(new ResourceLocation("item"), new ResourceLocation("air"));
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>(new ResourceLocation("enchantment"));

    static {
        // The vanilla entries register themselves once their classes load.
        for (String type : new String[]{"net.minecraft.world.entity.EntityType", "net.minecraft.world.item.Items",
                "net.minecraft.world.item.enchantment.Enchantments"}) {
            try {
                Class.forName(type, true, ForgeRegistries.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private ForgeRegistries() {
    }
}
