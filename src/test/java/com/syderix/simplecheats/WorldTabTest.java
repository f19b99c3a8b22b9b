/*
 * Plays the World tab through the host's script commands and checks the state left behind: day
 * time, weather, entity removal and biome teleports. Each Play.more continues the same session, so
 * later steps see what earlier ones did.
 */
package com.syderix.simplecheats;

import static com.syderix.simplecheats.Play.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syderix.simplecheats.net.CheatAction;
import com.syderix.simplecheats.net.ModNetwork;

import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldTabTest {
    @TempDir
    Path dir;

    @Test
    void theWorldTabSetsTimeWeatherEntitiesAndPlace() {
        String out = Play.run(dir, 4, Play.OPEN + "click World\ntick 50001\nclick Day\n");
        ServerLevel level = player().m_284548_();
        // All three expected times lie in the 24000-tick span from 48000 that the 50001 ticks
        // reached, so Night after Dawn moves the clock back, from 71000 to 66000.
        assertEquals(49000, level.m_46468_());
        Play.more("click Dawn\n");
        assertEquals(71000, level.m_46468_());
        Play.more("click Night\n");
        assertEquals(66000, level.m_46468_());

        Play.more("rain\nclick Clear Weather\n");
        assertFalse(level.m_46471_() || level.m_46470_());

        level.m_7967_(EntityType.PIG.m_20615_(level));
        level.m_7967_(EntityType.ZOMBIE.m_20615_(level));
        out = Play.more("click Kill All Entities\n");
        assertTrue(out.contains("[Simple Cheats] Removed 2 entities. (YELLOW)"));
        // The one entity left is the player, which the host adds to the level.
        assertEquals(1, level.entities().size());

        out = Play.more("click Teleport to Biome\nscreen\ntype zz\nscreen\nbackspace\nbackspace\ntype mush\nclick Mushroom Fields\n");
        assertTrue(out.contains("text \"Dark Forest\"") && out.indexOf("\"Dark Forest\"") < out.indexOf("\"Plains\""));
        assertTrue(out.contains("text \"no matches\""));
        assertTrue(out.contains("No mushroom_fields found within 12800 blocks of you. (RED)"));
        assertEquals(0.5, player().m_20185_());

        out = Play.more("click Teleport to Biome\nclick Ocean\n");
        assertTrue(out.contains("Teleported to ocean at -1984, 3008 (GREEN)"));
        // The player lands on the block centre of the reported spot: -1984 + 0.5 = -1983.5, and
        // likewise 3008 + 0.5 = 3008.5.
        assertEquals(-1983.5, player().m_20185_());
        assertEquals(65.0, player().m_20186_());
        assertEquals(3008.5, player().m_20189_());
    }

    @Test
    void anUnknownBiomeIsReportedAndMovesNoOne() {
        Play.run(dir, 4, "");
        // Sent straight over the network, past the screen's list; y 70 is the host's spawn height,
        // so an unchanged y shows nothing moved.
        ModNetwork.send(CheatAction.TP_BIOME, 0, "minecraft:nowhere");
        assertTrue(player().chat.get(0).getString().contains("Unknown biome: minecraft:nowhere"));
        assertEquals(70.0, player().m_20186_());
    }
}
