package com.syderix.simplecheats.common;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Records which mixins applied and which patches are active, for a one-line status display.
 */
public final class MixinStatus {

    /** Number of mixin classes expected to apply. */
    public static final int EXPECTED_MIXINS = 5;

    /** Set once the mixin config has been loaded. */
    public static volatile boolean configLoaded = false;

    /**
     * A set keeps each mixin name once in first-seen order, so marking the same mixin twice does
     * not raise the count.
     */
    private static final Set<String> APPLIED = Collections.synchronizedSet(new LinkedHashSet<String>());

    public static volatile boolean slotPatch = false;
    public static volatile boolean containerPatch = false;
    public static volatile boolean networkPatch = false;
    public static volatile boolean nbtPatch = false;

    private MixinStatus() {
    }

    /** Records an applied mixin by its simple class name. */
    public static void markApplied(String mixinClassName) {
        // Keeps only the simple name, e.g. "a.b.SlotMixin" becomes "SlotMixin"; a name without a
        // dot is stored whole.
        int dot = mixinClassName.lastIndexOf('.');
        APPLIED.add(dot < 0 ? mixinClassName : mixinClassName.substring(dot + 1));
    }

    public static int appliedCount() {
        return APPLIED.size();
    }

    /** One-line status for the panel, e.g. "mixins 5/5 | slot | nbt | net". */
    public static String summary() {
        // Before the config loads, the count and flags mean nothing, so only the failure text is
        // shown.
        if (!configLoaded) {
            return "mixins NOT loaded";
        }
        return "mixins " + appliedCount() + "/" + EXPECTED_MIXINS
                + (slotPatch ? " | slot" : "")
                + (containerPatch ? " | container" : "")
                + (nbtPatch ? " | nbt" : "")
                + (networkPatch ? " | net" : "");
    }
}
