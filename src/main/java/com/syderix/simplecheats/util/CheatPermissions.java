package com.syderix.simplecheats.util;

import net.minecraft.world.entity.player.Player;

/**
 * Single source of truth for "may this player use cheats?": the player needs permission level
 * {@link #REQUIRED_LEVEL}.
 */
public final class CheatPermissions {

    /** OP level 2. */
    public static final int REQUIRED_LEVEL = 2;

    private CheatPermissions() {
    }

    /** True if the player exists and has at least {@link #REQUIRED_LEVEL} permission. */
    public static boolean canUse(Player player) {
        // A null player is refused, and level 2 or higher is accepted.
        return player != null && player.m_20310_(REQUIRED_LEVEL);
    }
}
