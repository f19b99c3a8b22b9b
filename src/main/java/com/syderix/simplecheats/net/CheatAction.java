/*
 * Lists the cheat operations a client can request; each constant's ordinal is its wire id, so
 * reordering or inserting constants changes what existing ids mean.
 */
package com.syderix.simplecheats.net;

public enum CheatAction {
    SET_FLY_SPEED,
    SET_WALK_SPEED,
    SET_MAX_HEALTH,
    ADD_HEARTS,
    SET_BLOCK_REACH,
    SET_SWIM_SPEED,
    SET_JUMP_BOOST,
    SPAWN_CLONE,
    TOGGLE_INVULNERABLE,
    TOGGLE_NIGHT_VISION,
    HEAL_FULL,
    FEED_FULL,
    CLEAR_EFFECTS,
    SET_TIME,
    CLEAR_WEATHER,
    KILL_ENTITIES,
    TP_BIOME,
    SET_ENCHANT,
    SET_ITEM_DAMAGE,
    TOGGLE_UNBREAKABLE,
    REPAIR_ITEM,
    RESET_ALL;

    private static final CheatAction[] VALUES = values();

    /**
     * Ids outside the table, such as -1 or 22, fall back to RESET_ALL.
     */
    public static CheatAction byId(int id) {
        return id >= 0 && id < VALUES.length ? VALUES[id] : RESET_ALL;
    }
}
