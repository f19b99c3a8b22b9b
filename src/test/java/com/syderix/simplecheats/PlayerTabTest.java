/*
 * Tests the Player tab. Each slider and button changes the server player's attributes, abilities,
 * health or effects, and reopening the panel shows the values back. Reset restores vanilla
 * defaults but keeps invulnerability in creative. Values sent straight over the network are
 * clamped to their bounds.
 */
package com.syderix.simplecheats;

import static com.syderix.simplecheats.Play.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syderix.simplecheats.net.CheatAction;
import com.syderix.simplecheats.net.ModNetwork;

import java.nio.file.Path;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlayerTabTest {
    @TempDir
    Path dir;

    /**
     * Reads an attribute's current value from the server-side player returned by Play.player().
     */
    private static double attribute(net.minecraft.world.entity.ai.attributes.Attribute a) {
        return player().m_21051_(a).m_22135_();
    }

    @Test
    void thePlayerTabChangesThePlayerAndResetRestoresIt() {
        String out = Play.run(dir, 4, Play.OPEN + """
                drag Fly Speed 1
                drag Walk Speed 0.5
                drag Hearts 0.1
                drag Reach 0.5
                drag Swim Speed 0.5
                drag Jump Height 0.5
                click Invulnerability
                click Night Vision
                click + Heart
                click Heal & Feed
                """);
        ServerPlayer p = player();
        assertEquals(1.0F, p.m_150110_().m_35942_());
        // Walk Speed 0.5 gives 0.505 both for the attribute and for the ability value, so the two
        // are set together.
        assertEquals(0.505, attribute(Attributes.f_22279_), 1e-6);
        assertEquals(0.505F, p.m_150110_().m_35947_(), 1e-6);
        // After reopening, Hearts reads 12, so max health is 24 points at 2 per heart; Heal & Feed
        // then raises current health to match.
        assertEquals(24.0F, p.m_21233_());
        assertEquals(24.0F, p.m_21223_());
        // Reach 0.5 sets block reach and entity reach alike to 24.5.
        assertEquals(24.5, attribute(ForgeMod.BLOCK_REACH.get()));
        assertEquals(24.5, attribute(ForgeMod.ENTITY_REACH.get()));
        assertEquals(5.05, attribute(ForgeMod.SWIM_SPEED.get()), 1e-6);
        // Jump Height shows as 10 after reopening, and the effect amplifier is 9, one less than
        // the shown value.
        assertEquals(9, p.m_21124_(MobEffects.f_19603_).m_19564_());
        assertTrue(p.m_150110_().f_35934_);
        assertTrue(out.contains("Invulnerable: ON (GREEN)") && out.contains("Night Vision: ON (GREEN)"));

        String reopened = Play.more("close\nclick Open the cheat panel\nscreen\n");
        assertTrue(reopened.contains("\"Fly Speed: 1.000\"") && reopened.contains("\"Hearts: 12\"")
                && reopened.contains("\"Jump Height: 10\"") && reopened.contains("\"Reach: 24.5\""));

        // Night Vision is turned off, effects are cleared, then Reset is pressed; each step prints
        // its own chat line.
        String reset = Play.more("click Night Vision\nclick Clear Effects\nclick Reset\n");
        assertTrue(reset.contains("Night Vision: OFF (GRAY)") && reset.contains("All effects cleared. (YELLOW)")
                && reset.contains("Everything reset to vanilla defaults."));
        // These are the vanilla defaults Reset must restore for every value changed above.
        assertEquals(0.05F, p.m_150110_().m_35942_());
        assertEquals(0.1, attribute(Attributes.f_22279_), 1e-6);
        assertEquals(20.0F, p.m_21233_());
        assertEquals(4.5, attribute(ForgeMod.BLOCK_REACH.get()));
        assertEquals(3.0, attribute(ForgeMod.ENTITY_REACH.get()));
        assertEquals(1.0, attribute(ForgeMod.SWIM_SPEED.get()));
        assertFalse(p.m_150110_().f_35934_);
        assertTrue(p.m_21221_().isEmpty());

        // In creative, Reset leaves the player invulnerable; in survival, it turns invulnerability
        // off. So Reset follows the game mode rather than always clearing it.
        String creative = Play.more("close\ncreative\nclick Open the cheat panel\nclick Reset\nplayer\n");
        assertTrue(creative.contains("permission 4, creative") && creative.contains("invulnerable true"));
        String survival = Play.more("close\ninventory\nclick Open the cheat panel\nclick Reset\nplayer\n");
        assertTrue(survival.contains("permission 4, survival") && survival.contains("invulnerable false"));
    }

    @Test
    void valuesStayInTheirBoundsAndHealthIsCutOnlyAboveTheNewMax() {
        Play.run(dir, 4, "");
        ServerPlayer p = player();
        // Fly speed is clamped: 5.0 becomes 2.0 and 0.0 becomes 0.005.
        ModNetwork.send(CheatAction.SET_FLY_SPEED, 5.0);
        assertEquals(2.0F, p.m_150110_().m_35942_());
        ModNetwork.send(CheatAction.SET_FLY_SPEED, 0.0);
        assertEquals(0.005F, p.m_150110_().m_35942_());

        // Raising the max to 40 keeps health at 20, while lowering it to 10 cuts health to 10;
        // health is cut only when it exceeds the new max.
        ModNetwork.send(CheatAction.SET_MAX_HEALTH, 40);
        assertEquals(20.0F, p.m_21223_());
        ModNetwork.send(CheatAction.SET_MAX_HEALTH, 10);
        assertEquals(10.0F, p.m_21223_());
        // Removing 100 hearts stops at a max of 1.0 rather than reaching zero or below.
        ModNetwork.send(CheatAction.ADD_HEARTS, -100);
        assertEquals(1.0F, p.m_21233_());

        // Jump boost 3 gives amplifier 2, and 0 removes the effect entirely.
        ModNetwork.send(CheatAction.SET_JUMP_BOOST, 3);
        assertEquals(2, p.m_21124_(MobEffects.f_19603_).m_19564_());
        ModNetwork.send(CheatAction.SET_JUMP_BOOST, 0);
        assertNull(p.m_21124_(MobEffects.f_19603_));

        // The player's state is first set by direct calls to 5, 3 and 0F; HEAL_FULL and FEED_FULL,
        // each sent with value 0, must then bring back 0, 20 and 20.0F.
        p.m_20254_(5);
        p.m_36324_().m_38705_(3);
        p.m_36324_().m_38717_(0F);
        ModNetwork.send(CheatAction.HEAL_FULL, 0);
        ModNetwork.send(CheatAction.FEED_FULL, 0);
        assertEquals(0, p.m_20094_());
        assertEquals(20, p.m_36324_().m_38702_());
        assertEquals(20.0F, p.m_36324_().m_38722_());
    }
}
