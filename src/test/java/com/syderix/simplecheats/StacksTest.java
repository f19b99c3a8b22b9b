/*
 * Tests per-item stack limits. The first test uses the Stacks tab: it lists and filters items,
 * reads a limit from the config file at start, applies and saves a new one, and resets them all.
 * The second feeds StackSizes.load a file of good and bad lines and checks parsing, capping and
 * the return of original sizes.
 */
package com.syderix.simplecheats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syderix.simplecheats.common.StackSizes;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StacksTest {
    @TempDir
    Path dir;

    @Test
    void theStacksTabSetsSavesAndResetsALimitReadAtStart() throws IOException {
        // The file is written under config in the game directory before Play.run, so the limit is
        // already set when the world starts.
        Path file = dir.resolve("config/simplecheats-stacks.txt");
        Files.createDirectories(file.getParent());
        Files.write(file, List.of("minecraft:egg=20"));
        String out = Play.run(dir, 4, Play.OPEN + "click Stacks\nclick Item: Snowball\nscreen\ntype egg\nclick Egg\nscreen\n");
        // Neither screen dump lists Sword or Bow.
        assertTrue(out.contains("text \"Egg\"") && out.contains("text \"Stone\"") && !out.contains("Sword") && !out.contains("\"Bow\""));
        assertTrue(out.contains("\"Stack Size: 20\"") && out.contains("text \"now: 20\""));

        // A Stack Size slider position of 0.3 gives 300, which Apply writes to the item and to the
        // file.
        out = Play.more("click Item: Egg\nscreen\nescape\ndrag Stack Size 0.3\nclick Apply Stack Size\nscreen\n");
        assertEquals(300, Items.f_42521_.m_41459_());
        // The tab also prints the mixin status, which reads NOT loaded under this host.
        assertTrue(out.contains("text \"now: 300\" at 396,49 #FFB040") && out.contains("text \"mixins NOT loaded\""));
        assertTrue(Files.readAllLines(file).contains("minecraft:egg=300"));

        // Reset All puts the default 16 back and removes the line from the file.
        Play.more("click Reset All Stacks\n");
        assertEquals(16, Items.f_42521_.m_41459_());
        assertFalse(String.join("\n", Files.readAllLines(file)).contains("egg"));
    }

    @Test
    void theFileIsParsedCappedAndOriginalsComeBack() throws IOException {
        // Only three lines are kept. Comments, blanks, lines without =, empty ids, non-numbers,
        // zero and invalid ids are skipped; spaces around the id and value are trimmed; an unknown
        // but valid id is still kept.
        Files.write(dir.resolve("simplecheats-stacks.txt"), List.of("# comment", "", "minecraft:stone=5000",
                " minecraft:snowball = 32 ", "no equals", "=5", "minecraft:egg=abc", "minecraft:apple=0", "Bad Id!=4",
                "minecraft:unknown=8"));
        StackSizes.load(dir);
        assertEquals(List.of("minecraft:stone", "minecraft:snowball", "minecraft:unknown"),
                StackSizes.overrides().keySet().stream().map(Object::toString).toList());
        // 5000 is capped to 999 on the item.
        assertEquals(999, Items.f_41905_.m_41459_());
        assertEquals(32, Items.f_42452_.m_41459_());
        // The items from rejected lines keep their 64.
        assertEquals(64, Items.f_42410_.m_41459_());
        assertEquals(64, Items.f_41852_.m_41459_());

        // The new file lacks the stone line, so reloading brings that item back to 64; load does
        // not keep entries missing from the file.
        Files.write(dir.resolve("simplecheats-stacks.txt"), List.of("minecraft:snowball=32"));
        StackSizes.load(dir);
        assertEquals(64, Items.f_41905_.m_41459_());

        // Setting 0 removes the override instead of storing zero, so the size is back to 64.
        StackSizes.set(new ResourceLocation("minecraft:stone"), 128);
        StackSizes.set(new ResourceLocation("minecraft:stone"), 0);
        assertEquals(64, Items.f_41905_.m_41459_());
        StackSizes.clearAll();
        assertEquals(16, Items.f_42452_.m_41459_());
        assertTrue(StackSizes.overrides().isEmpty());
    }
}
