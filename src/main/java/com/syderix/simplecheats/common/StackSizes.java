package com.syderix.simplecheats.common;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Per-item maximum stack size overrides. Each override is written directly into the item's
 * stack-size field, which is located by reflection (by name, else by scanning int fields).
 * Overrides are persisted in a config file and re-applied from it.
 */
public final class StackSizes {

    /** Absolute ceiling for any custom limit. */
    public static final int ABSOLUTE_MAX = 999;

    public static final int NETWORK_MAX = 255;

    /** Cap applied to every override. */
    public static final int HARD_MAX = 999;

    private static final Logger LOG = LoggerFactory.getLogger("simplecheats");

    /** Overrides by item id, in insertion order. */
    private static final Map<ResourceLocation, Integer> OVERRIDES = new LinkedHashMap<>();
    /** Original sizes captured the first time an item is overridden, for restoring on reset. */
    private static final Map<Item, Integer> ORIGINALS = new HashMap<>();

    private static Field field;
    /**
     * Set before searching so a failed lookup is not retried; field then stays null and every
     * write becomes a no-op.
     */
    private static boolean searched;

    private StackSizes() {
    }

    /** Locates the {@code maxStackSize} field once (by its SRG name, else by scanning int fields). */
    private static Field field() {
        if (searched) {
            return field;
        }
        searched = true;
        try {
            Field named = ObfuscationReflectionHelper.findField(Item.class, "f_41370_");
            // Even a field found by name must pass the value check before it is used.
            if (verify(named)) {
                field = named;
                return field;
            }
        } catch (Throwable ignored) {
            // fall through to the scan
        }
        // The fallback takes the first non-static int field whose values match all three reference
        // items.
        for (Field f : Item.class.getDeclaredFields()) {
            if (f.getType() == int.class && !Modifier.isStatic(f.getModifiers()) && verify(f)) {
                field = f;
                return field;
            }
        }
        LOG.error("[Simple Cheats] Could not locate Item.maxStackSize; stack overrides disabled.");
        return null;
    }

    /** Confirms {@code f} holds the known stack sizes of a few reference items. */
    private static boolean verify(Field f) {
        try {
            f.setAccessible(true);
            // Three different expected sizes (16, 64, 1) mean a field holding the same number for
            // every item cannot pass.
            return f.getInt(Items.f_42452_) == 16
                    && f.getInt(Items.f_41905_) == 64
                    && f.getInt(Items.f_42388_) == 1;
        } catch (Throwable t) {
            return false;
        }
    }

    /** True when the limit field was found, i.e. overriding is possible on this install. */
    public static boolean available() {
        return field() != null;
    }

    /** The live override map, in config/insertion order. */
    public static Map<ResourceLocation, Integer> overrides() {
        return OVERRIDES;
    }

    /** Current max stack size of {@code item}. */
    public static int currentFor(Item item) {
        return item.m_41459_();
    }

    /** True when {@code item} has an explicit per-item override. */
    public static boolean isOverridden(Item item) {
        // An empty map answers without a registry lookup.
        if (OVERRIDES.isEmpty()) {
            return false;
        }
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        return id != null && OVERRIDES.containsKey(id);
    }

    /** True when any per-item overrides exist. */
    public static boolean hasAny() {
        return !OVERRIDES.isEmpty();
    }

    /** Sets (or clears when {@code size <= 0}) one override and applies it to the live registry. */
    public static void set(ResourceLocation id, int size) {
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null || !ForgeRegistries.ITEMS.containsKey(id)) {
            return;
        }
        // Zero or a negative size clears the override and puts back the captured original, if one
        // exists.
        if (size <= 0) {
            OVERRIDES.remove(id);
            restore(item);
            return;
        }
        // The same capped value goes to the map and the field, so a request for 5000 stores and
        // writes 999 in both.
        OVERRIDES.put(id, Math.min(HARD_MAX, size));
        write(item, Math.min(HARD_MAX, size));
    }

    /** Re-applies every override to the live registry. */
    public static void applyAll() {
        // The loop runs over a copy of the entries. Ids missing from the registry stay in the map
        // but are skipped.
        for (Map.Entry<ResourceLocation, Integer> e : new ArrayList<>(OVERRIDES.entrySet())) {
            Item item = ForgeRegistries.ITEMS.getValue(e.getKey());
            if (item != null && ForgeRegistries.ITEMS.containsKey(e.getKey())) {
                write(item, e.getValue());
            }
        }
    }

    /** Replaces the whole override set with {@code incoming} and applies it. */
    public static void replaceAll(Map<ResourceLocation, Integer> incoming) {
        clearAll();
        OVERRIDES.putAll(incoming);
        applyAll();
    }

    /** Reverts every override, clearing the map and restoring captured originals. */
    public static void clearAll() {
        // Originals are written back before both maps are cleared; clearing first would lose the
        // sizes to restore.
        for (Map.Entry<Item, Integer> e : new ArrayList<>(ORIGINALS.entrySet())) {
            writeRaw(e.getKey(), e.getValue());
        }
        ORIGINALS.clear();
        OVERRIDES.clear();
    }

    /**
     * No captured original means write never changed this item, so its field still holds the
     * original size.
     */
    private static void restore(Item item) {
        Integer original = ORIGINALS.remove(item);
        if (original != null) {
            writeRaw(item, original);
        }
    }

    private static void write(Item item, int size) {
        Field f = field();
        if (f == null) {
            return;
        }
        try {
            // The value is read before the write, and putIfAbsent keeps only the first one. So 64
            // overridden to 128 and then 256 still restores 64.
            ORIGINALS.putIfAbsent(item, f.getInt(item));
            f.setInt(item, size);
        } catch (Throwable t) {
            LOG.error("[Simple Cheats] Failed to set stack size for {}", item, t);
        }
    }

    /**
     * Unlike write, this records no original; it is only used to put captured sizes back.
     */
    private static void writeRaw(Item item, int size) {
        Field f = field();
        if (f == null) {
            return;
        }
        try {
            f.setInt(item, size);
        } catch (Throwable ignored) {
        }
    }

    // ---- config file (one entry per line: "namespace:item=size") ----

    private static Path file(Path configDir) {
        return configDir.resolve("simplecheats-stacks.txt");
    }

    /** Loads overrides from the config file and applies them. */
    public static void load(Path configDir) {
        try {
            Path path = file(configDir);
            // A missing file leaves the current overrides untouched.
            if (!Files.exists(path)) {
                return;
            }
            // Every earlier override is reverted first, so an entry no longer in the file does not
            // stay in its item.
            clearAll();
            for (String line : Files.readAllLines(path)) {
                String trimmed = line.trim();
                if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                    continue;
                }
                // The last '=' splits id from size, e.g. "minecraft:stone=128". Lines with no '='
                // or an empty id are skipped.
                int eq = trimmed.lastIndexOf('=');
                if (eq <= 0) {
                    continue;
                }
                ResourceLocation id = ResourceLocation.m_135820_(trimmed.substring(0, eq).trim());
                if (id == null) {
                    continue;
                }
                try {
                    int size = Integer.parseInt(trimmed.substring(eq + 1).trim());
                    // Non-numeric or non-positive sizes are skipped, and anything above HARD_MAX
                    // is stored as 999.
                    if (size > 0) {
                        OVERRIDES.put(id, Math.min(HARD_MAX, size));
                    }
                } catch (NumberFormatException ignored) {
                }
            }
            applyAll();
        } catch (Exception e) {
            LOG.error("[Simple Cheats] Could not read stack size config", e);
        }
    }

    /** Writes the current overrides back to the config file. */
    public static void save(Path configDir) {
        try {
            List<String> lines = new ArrayList<>();
            lines.add("# Simple Cheats stack size overrides");
            // The entries below use the same "id=size" form that load parses.
            lines.add("# item id = stack size (1-" + ABSOLUTE_MAX + ")");
            for (Map.Entry<ResourceLocation, Integer> e : OVERRIDES.entrySet()) {
                lines.add(e.getKey() + "=" + e.getValue());
            }
            Files.write(file(configDir), lines);
        } catch (Exception e) {
            LOG.error("[Simple Cheats] Could not write stack size config", e);
        }
    }
}
