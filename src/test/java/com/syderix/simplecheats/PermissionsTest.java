/*
 * Checks that the gear button and the server actions both need permission level 2. Below that
 * level, no widget is drawn, and each packet is answered with a red refusal in chat and leaves the
 * world unchanged.
 */
package com.syderix.simplecheats;

import static com.syderix.simplecheats.Play.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PermissionsTest {
    @TempDir
    Path dir;

    /**
     * The trailing (RED) is part of the printed chat line and marks its colour.
     */
    private static final String REFUSED = "[Simple Cheats] Cheats are not enabled for you. (RED)";

    @Test
    void onlyLevelTwoAndUpGetTheGear() {
        String out = Play.run(dir, 1, "inventory\nscreen\ncreative\nscreen\n");
        assertFalse(out.contains("widget"));
        out = Play.more("permission 2\ninventory\nscreen\ncreative\nscreen\nclose\ninventory\nclose\ninventory\nscreen\n");
        // Three gear widgets are expected, one per screen dump: inventory, creative and the
        // reopened inventory. split yields one more piece than there are matches.
        assertEquals(3, out.split("widget \"\" active").length - 1);
        // The two screens place the gear at different positions, and both are checked.
        assertTrue(out.contains("widget \"\" active at 308,222 20x20 tip \"Open the cheat panel\"")
                && out.contains("widget \"\" active at 317,235 20x20"));

        // Dropping to level 1 while the panel is open and then switching tabs sends the player
        // back to the inventory screen.
        Play.more("click Open the cheat panel\npermission 1\nclick World\n");
        assertInstanceOf(InventoryScreen.class, Minecraft.m_91087_().f_91080_);
        assertFalse(Play.more("screen\n").contains("widget"));
    }

    @Test
    void theServerRefusesEveryPacketBelowLevelTwo() {
        // Switching tabs rebuilds the panel, which closes it below level 2, so each tab is opened first.
        String out = Play.run(dir, 4, Play.OPEN + "click Mobs\npermission 1\nclick Spawn Mob\n"
                + "permission 4\nclick Stacks\ndrag Stack Size 0.5\npermission 1\nclick Apply Stack Size\n"
                + "permission 4\nclick Player\npermission 1\nclick Invulnerability\n");
        // A limit of -1 keeps trailing empty pieces, so a refusal at the very end is still
        // counted; three actions give three refusals.
        assertEquals(3, out.split(java.util.regex.Pattern.quote(REFUSED), -1).length - 1);
        // None of the actions took effect: only the player exists, the stack size is still 16, no
        // stacks file was written and the Invulnerability flag is still false.
        assertEquals(1, player().m_284548_().entities().size());
        assertEquals(16, Items.f_42452_.m_41459_());
        assertFalse(Files.exists(dir.resolve("config/simplecheats-stacks.txt")));
        assertFalse(player().m_150110_().f_35934_);
    }
}
