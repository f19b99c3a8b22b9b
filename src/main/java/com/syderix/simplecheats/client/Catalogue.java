/*
 * Builds the dropdown option lists by walking the Forge item and entity-type registries at call
 * time, filtering and sorting matches and marking the entry whose full id equals selectedId. The
 * support checks instead build a throwaway entity in the client level, test its class, and cache
 * the answer per mob id in static maps. The label lookups map a stored id back to a display name,
 * with a fallback when the id is unusable.
 */
package com.syderix.simplecheats.client;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Giant;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Builds the dropdown option lists from the live Forge registries (client-side),
 * so mod items/mobs appear too.
 */
public final class Catalogue {

    private Catalogue() {}

    /** Does this mob visibly wear armour at all? Type-based, cached per id. */
    private static final Map<String, Boolean> ARMOUR_CACHE = new HashMap<>();

    /**
     * Answers are cached per id for good, including a false produced when sample returns null
     * because no level is loaded, the id does not parse or the type is unknown. Only Mob instances
     * can pass, and subclasses of the listed types count too.
     */
    public static boolean supportsArmour(String mobId) {
        return ARMOUR_CACHE.computeIfAbsent(mobId, id -> {
            Entity e = sample(id);
            if (!(e instanceof Mob)) return false;
            // Zombies cover drowned/husks; the rest cover "equipped" mobs.
            return e instanceof Zombie
                    || e instanceof AbstractSkeleton
                    || e instanceof AbstractPiglin
                    || e instanceof Raider
                    || e instanceof Giant
                    || e instanceof ArmorStand;
        });
    }

    /** Does this mob plausibly hold items visibly? */
    private static final Map<String, Boolean> HAND_CACHE = new HashMap<>();

    /**
     * True when supportsArmour is; otherwise a fresh sample is built and tested for
     * AbstractVillager, and this answer is cached separately in HAND_CACHE.
     */
    public static boolean supportsHands(String mobId) {
        return HAND_CACHE.computeIfAbsent(mobId, id ->
                supportsArmour(id) || sample(id)
                        instanceof AbstractVillager);
    }

    /**
     * Instantiates one entity of the given type in the client level; its callers only use it for
     * instanceof tests.
     */
    private static Entity sample(String mobId) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return null;
        ResourceLocation id =
                ResourceLocation.m_135820_(mobId);
        if (id == null) return null;
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
        if (type == null) return null;
        // Any error from constructing an arbitrary registered type is treated the same as an
        // unknown type.
        try {
            return type.m_20615_(mc.f_91073_);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /** Every item without durability. */
    public static List<DropdownList.Item> stackables(String selectedId) {
        List<DropdownList.Item> out = new ArrayList<>();
        List<Item> found = new ArrayList<>();
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            // Items whose m_41465_() returns true are left out.
            if (item.m_41465_()) continue;
            found.add(item);
        }
        // Sorted by the namespaceOf key, then by display name, so vanilla items come first and
        // each other namespace forms its own block.
        found.sort(Comparator.comparing(Catalogue::namespaceOf)
                .thenComparing(Catalogue::displayName));
        for (Item item : found) add(out, item, selectedId);
        return out;
    }

    /** Every summonable mob, minecraft first then modded. */
    public static List<DropdownList.Item> mobs(String selectedId) {
        List<DropdownList.Item> out = new ArrayList<>();
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            // Only types whose m_20654_() returns true are offered; a type with no registry key is
            // skipped as well.
            if (!type.m_20654_()) continue;
            ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(type);
            if (id == null) continue;
            out.add(new DropdownList.Item(id.toString(), type.m_20676_().getString(),
                    id.toString().equals(selectedId)));
        }
        out.sort(namespaceThenLabel());
        return out;
    }

    /** Armour pieces usable in one slot, sorted by defence then name. */
    public static List<DropdownList.Item> armour(EquipmentSlot slot, String selectedId) {
        List<DropdownList.Item> out = new ArrayList<>();
        // The empty id stands for no piece; selectedId must be non-null because isEmpty is called
        // on it.
        out.add(new DropdownList.Item("", "(none)", selectedId.isEmpty()));
        List<ArmorItem> pieces = new ArrayList<>();
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (item instanceof ArmorItem armor && armor.m_40402_() == slot) pieces.add(armor);
        }
        // Ascending by m_40404_, with display name as the tie-break.
        pieces.sort(Comparator.comparingInt(ArmorItem::m_40404_)
                .thenComparing(a -> displayName(a)));
        for (ArmorItem armor : pieces) add(out, armor, selectedId);
        return out;
    }

    /** Weapons and tools: swords, axes, bows, crossbows, tridents, shields... */
    public static List<DropdownList.Item> tools(String selectedId) {
        List<DropdownList.Item> out = new ArrayList<>();
        out.add(new DropdownList.Item("", "(none)", selectedId.isEmpty()));
        List<Item> found = new ArrayList<>();
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (item instanceof TieredItem
                    || item instanceof BowItem
                    || item instanceof CrossbowItem
                    || item instanceof TridentItem
                    || item instanceof ShieldItem) {
                found.add(item);
            }
        }
        found.sort(Comparator.comparing(Catalogue::namespaceOf)
                .thenComparing(Catalogue::displayName));
        for (Item item : found) add(out, item, selectedId);
        return out;
    }

    /**
     * Each entry carries a new one-item stack as its icon and is marked selected when the full id
     * string, such as "minecraft:stone", equals selectedId.
     */
    private static void add(List<DropdownList.Item> out, Item item, String selectedId) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        if (id == null) return;
        out.add(new DropdownList.Item(id.toString(), displayName(item),
                id.toString().equals(selectedId), new ItemStack(item)));
    }

    /**
     * A new stack is built on every call, including each comparison made while sorting.
     */
    private static String displayName(Item item) {
        return new ItemStack(item).m_41786_().getString();
    }

    private static String namespaceOf(Item item) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        // Produces a sort key: "minecraft" maps to "0", a namespace like "abc" to "1abc", and an
        // item with no key to "zzz", so "0" < "1abc" < "zzz" orders vanilla, then modded, then
        // unkeyed.
        return id == null ? "zzz" : (id.m_135827_().equals("minecraft") ? "0" : "1" + id.m_135827_());
    }

    private static Comparator<DropdownList.Item> namespaceThenLabel() {
        // Ids starting with "minecraft:" rank 0 and all others 1; labels then compare by String
        // natural order, which is case-sensitive.
        return Comparator.<DropdownList.Item, Integer>comparing(i -> i.id().startsWith("minecraft:") ? 0 : 1)
                .thenComparing(DropdownList.Item::label);
    }

    /** Just the display name for a stored id. */
    public static String labelFor(String itemId, String emptyLabel) {
        // Returns emptyLabel for a null or empty id, an id that does not parse, or an id for which
        // getValue gives no item.
        if (itemId == null || itemId.isEmpty()) return emptyLabel;
        ResourceLocation id = ResourceLocation.m_135820_(itemId);
        if (id == null) return emptyLabel;
        Item item = ForgeRegistries.ITEMS.getValue(id);
        return item == null ? emptyLabel : displayName(item);
    }

    /** Display name for a stored mob id. */
    public static String mobLabelFor(String mobId) {
        // Any id that does not parse, or is not a key in the entity-type registry, shows as
        // "Zombie"; the containsKey test applies even when getValue returns a non-null type.
        ResourceLocation id = ResourceLocation.m_135820_(mobId);
        if (id == null) return "Zombie";
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
        return type == null || !ForgeRegistries.ENTITY_TYPES.containsKey(id) ? "Zombie" : type.m_20676_().getString();
    }
}
