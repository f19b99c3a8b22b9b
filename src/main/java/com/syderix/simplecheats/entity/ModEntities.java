/*
 * Declares a deferred registry of entity types under simplecheats and registers one type, clone,
 * whose factory makes ClonePlayerEntity instances in the CREATURE category.
 */
package com.syderix.simplecheats.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
        DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "simplecheats");

    /**
     * The supplier runs only when the registry is filled, so the type is built then rather than
     * when this class loads.
     */
    public static final RegistryObject<EntityType<ClonePlayerEntity>> CLONE = ENTITIES.register("clone",
        () -> EntityType.Builder.<ClonePlayerEntity>m_20704_(ClonePlayerEntity::new, MobCategory.CREATURE)
            .m_20699_(0.6f, 1.8f).m_20702_(10).m_20712_("clone"));

    private ModEntities() {
    }
}
