/*
 * Tests the Item tab against the held item. With nothing in hand, its controls are inactive. The
 * enchantment list offers only those that fit the item, and apply, remove, unbreakable and repair
 * change the real ItemStack. The second test checks how the tooltip shows enchantment levels and
 * curses.
 */
package com.syderix.simplecheats;

import static com.syderix.simplecheats.Play.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemTabTest {
    @TempDir
    Path dir;

    @Test
    void theItemTabEnchantsRestatsAndRepairsTheHeldItem() {
        String out = Play.run(dir, 4, Play.OPEN + "click Item\nscreen\n");
        assertTrue(out.contains("text \"Hold an item in your main hand\""));
        // Each listed control must report inactive while the main hand is empty.
        for (String w : List.of("Choose Enchantment  ▼", "Level: 5", "Damage: 1", "Apply Enchantment", "Remove Enchantment", "Unbreakable", "Repair")) {
            assertTrue(out.contains("\"" + w + "\" inactive"), w);
        }
        out = Play.more("hold minecraft:diamond_sword 1 100\nclick Item\nscreen\nclick Choose Enchantment\nscreen\n");
        assertTrue(out.contains("text \"7.0 dmg\""));
        // The list is filtered by item: sword enchantments appear, but the bow-only Power and
        // armour-only Protection and Binding do not.
        assertTrue(out.contains("text \"Mending\"") && out.contains("text \"Sharpness\"") && !out.contains("text \"Power\"")
                && !out.contains("Protection") && !out.contains("Binding"));
        // Sharpness is applied first at the slider's level, then Mending, and Sharpness is chosen
        // again so that Remove acts on it.
        out = Play.more("click Sharpness\ndrag Level 0.049\nclick Apply Enchantment\nclick Sharpness\nclick Mending\nclick Apply\n"
                + "click Mending\nclick Sharpness\nscreen\n");
        assertTrue(out.contains("\"Sharpness  ▼\" active") && out.contains("\"Remove Enchantment\" active"));
        ItemStack sword = player().m_21205_();
        // The enchantment map keeps insertion order, so the enchantment applied first is expected
        // first.
        assertEquals(List.of(Enchantments.f_44977_, Enchantments.f_44962_), List.copyOf(EnchantmentHelper.m_44831_(sword).keySet()));
        assertEquals(50, EnchantmentHelper.m_44831_(sword).get(Enchantments.f_44977_));

        // Remove drops only the enchantment currently chosen, leaving the other one.
        out = Play.more("click Remove Enchantment\ndrag Damage 0.012\nclick Unbreakable\nclick Repair\nscreen\ntooltip\n");
        assertEquals(List.<Enchantment>of(Enchantments.f_44962_), List.copyOf(EnchantmentHelper.m_44831_(sword).keySet()));
        // The panel's 12.0 and the tooltip's +11 are both checked, so the shown damage and the
        // attribute line must stay in step.
        assertTrue(out.contains("text \"12.0 dmg\"") && out.contains("+11 Attack Damage") && out.contains("-2.4 Attack Speed"));
        // Unbreakable is stored as a boolean tag of that name on the stack.
        assertTrue(out.contains("Unbreakable: ON (GREEN)") && sword.m_41784_().m_128471_("Unbreakable"));
        assertEquals(0, sword.m_41773_());
    }

    @Test
    void untranslatedLevelsShowAsNumbersAndCursesInRed() {
        Play.run(dir, 4, "hold minecraft:diamond_sword\n");
        ItemStack sword = player().m_21205_();
        // Each call replaces the sword's whole enchantment map, so only one enchantment is present
        // per tooltip.
        EnchantmentHelper.m_44865_(new java.util.LinkedHashMap<>(java.util.Map.of(Enchantments.f_44977_, 50)), sword);
        String out = Play.more("tooltip\n");
        // A level without a numeral translation, such as 50, is printed as a plain number, while 5
        // shows as V; curses are red and the rest gray.
        assertTrue(out.contains("  Sharpness 50 (GRAY)"));
        EnchantmentHelper.m_44865_(new java.util.LinkedHashMap<>(java.util.Map.of(Enchantments.f_44963_, 20)), sword);
        assertTrue(Play.more("tooltip\n").contains("  Curse of Vanishing 20 (RED)"));
        EnchantmentHelper.m_44865_(new java.util.LinkedHashMap<>(java.util.Map.of(Enchantments.f_44977_, 5)), sword);
        assertTrue(Play.more("tooltip\n").contains("  Sharpness V (GRAY)"));
        // Stone carries no enchantments, so no tooltip line mentions them.
        assertFalse(Play.more("hold minecraft:stone\ntooltip\n").contains("enchant"));
    }
}
