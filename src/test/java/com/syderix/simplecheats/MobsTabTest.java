/*
 * Tests the Mobs tab: choosing a type from a scrollable, searchable list; which gear dropdowns
 * each type enables; and spawning a mob with the chosen gear and size. It also checks that the
 * server refuses types that cannot be summoned. last() takes the newest entity in the player's
 * level.
 */
package com.syderix.simplecheats;

import static com.syderix.simplecheats.Play.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syderix.simplecheats.net.ModNetwork;
import com.syderix.simplecheats.net.SpawnMobPacket;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MobsTabTest {
    @TempDir
    Path dir;

    /**
     * The first four entries are armour slots and the last two are hands; assertGear splits them
     * at index 4.
     */
    private static final List<String> GEAR = List.of("Helmet", "Chestplate", "Leggings", "Boots", "Main Hand", "Off Hand");

    /**
     * Any positive count marks that group's dropdowns as expected active, and zero as inactive;
     * every dropdown is expected to read none.
     */
    private static void assertGear(String screen, int activeArmour, int activeHands) {
        for (int i = 0; i < GEAR.size(); i++) {
            boolean active = i < 4 ? activeArmour > 0 : activeHands > 0;
            assertTrue(screen.contains("\"" + GEAR.get(i) + ": none  ▼\" " + (active ? "active" : "inactive")), GEAR.get(i));
        }
    }

    /**
     * Assumes the entity list ends with the newest spawn and that it is a Mob; anything else added
     * last makes the cast fail.
     */
    private static Mob last() {
        List<Entity> all = player().m_284548_().entities();
        return (Mob) all.get(all.size() - 1);
    }

    @Test
    void theMobsTabBuildsAndSpawnsAScaledEquippedMob() {
        String out = Play.run(dir, 4, Play.OPEN + "click Mobs\nclick Mob: Zombie\nscreen\nscroll Armor Stand -1\nscreen\n"
                + "type pi\nscreen\nclick Pig\nscreen\n");
        // After scrolling, Armor Stand is printed above Zombie, and the mod's own Clone entry is
        // in the list.
        assertTrue(out.indexOf("text \"Armor Stand\"") < out.indexOf("Zombie\" at") && out.contains("text \"Clone\""));
        // Only output from the type command onward is searched, so the earlier unfiltered list
        // cannot satisfy the check.
        String filtered = out.substring(out.indexOf("> type pi"));
        assertTrue(filtered.contains("\"Pig\"") && filtered.contains("\"Piglin\"") && !filtered.contains("\"Zombie\""));
        assertTrue(out.contains("\"Mob: Pig  ▼\""));
        assertGear(out.substring(out.lastIndexOf("> screen")), 0, 0);
        // Pig and Armor Stand enable no gear, Villager only the hands, and Skeleton all six slots.
        assertGear(Play.more("click Mob: Pig\nclick Armor Stand\nscreen\n"), 0, 0);
        assertGear(Play.more("click Mob: Armor Stand\nclick Villager\nscreen\n"), 0, 1);
        assertGear(Play.more("click Mob: Villager\nclick Skeleton\nscreen\n"), 1, 1);

        // A Size slider position of 0.1 yields scale 1.09, as checked below.
        out = Play.more("click Helmet\nclick Iron Helmet\nclick Main Hand\nclick Bow\ndrag Size 0.1\nclick Spawn Mob\nrender\n");
        Mob skeleton = last();
        assertEquals(List.of(0.5, 70.5, 3.5), List.of(skeleton.m_20185_(), skeleton.m_20186_(), skeleton.m_20189_()));
        assertEquals("Iron Helmet", skeleton.m_6844_(EquipmentSlot.HEAD).m_41786_().getString());
        assertEquals("Bow", skeleton.m_21205_().m_41786_().getString());
        // Gear chosen in the tab gets a drop chance of zero.
        assertEquals(0F, skeleton.dropChance(EquipmentSlot.HEAD));
        assertEquals(0F, skeleton.dropChance(EquipmentSlot.MAINHAND));
        assertTrue(skeleton.m_21532_());
        // The scale lives in the entity's persistent data under cc_scale and is compared as a
        // float with a tolerance.
        assertEquals(1.09F, skeleton.getPersistentData().m_128457_("cc_scale"), 1e-5);
        assertTrue(out.contains("minecraft:skeleton \"Skeleton\" at 0.50, 70.50, 3.50 scale 1.09"));

        // 0.0909091 is about 1/11 of the slider, the position where the scale comes out at exactly
        // 1.00.
        out = Play.more("click Mob: Skeleton\nclick Pig\ndrag Size 0.0909091\nclick Spawn Mob\nrender\n");
        Mob pig = last();
        assertTrue(pig.m_6844_(EquipmentSlot.HEAD).m_41619_() && pig.m_21205_().m_41619_());
        // At scale 1.00, no cc_scale key is stored at all.
        assertFalse(pig.getPersistentData().m_128441_("cc_scale"));
        assertTrue(out.contains("minecraft:pig \"Pig\" at 0.50, 70.50, 3.50 scale 1.00"));
    }

    @Test
    void unknownOrUnsummonableTypesSpawnNothing() {
        Play.run(dir, 4, "");
        for (String id : List.of("minecraft:dragon", "minecraft:player")) {
            // Sending the packet directly skips the GUI and so tests the server's own check; both
            // an unknown id and the player type get the same chat reply.
            ModNetwork.sendSpawn(new SpawnMobPacket(id, "", "", "", "", "", "", 2F));
            assertEquals("[Simple Cheats] That entity cannot be summoned.", player().chat.get(player().chat.size() - 1).getString());
        }
        // Only the player remains in the level, so neither attempt spawned anything.
        assertEquals(1, player().m_284548_().entities().size());
    }
}
