/*
 * Checks the Colour tab end to end. With the mode Off, the HUD, panel and gear draw white; Solid
 * tints them with the slider colour; Gradient varies the packed colour over time. Each click moves
 * the mode on in the cycle Off, Solid, Gradient, back to Off.
 */
package com.syderix.simplecheats;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syderix.simplecheats.client.UiColor;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ColourTest {
    @TempDir
    Path dir;

    @Test
    void theColourTabTintsHudPanelGearAndLists() throws InterruptedException {
        String out = Play.run(dir, 4, Play.OPEN + "click Colour\nhud\nclose\nscreen\nclick Open the cheat panel\nclick Mode: Off\n"
                + "drag Red 0\ndrag Green 1\ndrag Blue 0.5\nscreen\nhud\n");
        assertTrue(out.contains("draw 1.000 1.000 1.000") && out.contains("gear.png\" at 312,226 #FFFFFF"));
        assertTrue(out.contains("\"Mode: Solid\"") && out.contains("\"Blue: 128\""));
        // Blue 0.5 shows as 128, which is 0x80, so the packed colour reads #FF00FF80: alpha FF,
        // red 00, green FF, blue 80.
        assertTrue(out.contains("fill at 27,12..453,258 #FF00FF80") && out.contains("fill at 376,42..442,44 #FF00FF80")
                && out.contains("fill at 37,208..443,220 #FF00FF80"));
        // The draw line prints the tint as floats (128/255 ≈ 0.502) and then the colour restored
        // to all ones.
        assertTrue(out.contains("draw 0.000 1.000 0.502, after [1.0, 1.0, 1.0, 1.0]"));

        out = Play.more("close\nscreen\nclick Open the cheat panel\nclick Mobs\nclick Helmet\nscreen\nescape\nclick Colour\nclick Mode: Solid\nscreen\n");
        assertTrue(out.contains("gear.png\" at 312,226 #00FF80") && out.contains("text \"✔ (none)\" at 59,120 #00FF80"));
        assertTrue(out.contains("\"Mode: Gradient\""));
        // A fast rainbow speed and a 300 ms pause are what make two reads differ; a slow speed
        // could leave the value unchanged and fail the test.
        UiColor.rainbowSpeed = 60F;
        int before = UiColor.packed();
        Thread.sleep(300);
        assertNotEquals(before, UiColor.packed());
        // One more click wraps the mode from Gradient back to Off.
        assertTrue(Play.more("click Mode: Gradient\nscreen\n").contains("\"Mode: Off\""));
    }
}
