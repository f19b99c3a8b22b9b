/*
 * Drives the cheat panel through Play to spawn clones, then checks their hostility toggle, state,
 * attributes, targets and skin, both live and after a reload or a save and load of their tag. The
 * clones helper filters the player's level entities down to ClonePlayerEntity. It keeps the
 * level's order, which the first test takes as spawn order, so index 0 is the first clone spawned.
 */
package com.syderix.simplecheats;

import static com.syderix.simplecheats.Play.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syderix.simplecheats.client.ClonePlayerRenderer;
import com.syderix.simplecheats.entity.ClonePlayerEntity;
import com.syderix.simplecheats.entity.ModEntities;

import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CloneTest {
    /**
     * JUnit gives each test a fresh directory, which Play uses as the game directory, so no config
     * carries over between tests.
     */
    @TempDir
    Path dir;

    private static List<ClonePlayerEntity> clones() {
        return player().m_284548_().entities().stream()
                .filter(ClonePlayerEntity.class::isInstance).map(ClonePlayerEntity.class::cast).toList();
    }

    @Test
    void spawnedClonesFollowTheToggleAndSurviveReloading() {
        // The first clone is spawned before the toggle is clicked and the second after it, so the
        // first is expected passive and the second hostile.
        String out = Play.run(dir, 4, Play.OPEN + "click Spawn Clone\nclick Clone: Passive\nscreen\nclick Spawn Clone\ntick 2\nrender\n");
        // The position, size and tooltip are all part of the match, so moving or renaming the
        // button breaks this check.
        assertTrue(out.contains("widget \"Clone: Hostile\" active at 243,173 201x20 tip \"Hostile clones hunt players on sight\""));
        List<ClonePlayerEntity> clones = clones();
        assertEquals(2, clones.size());
        ClonePlayerEntity passive = clones.get(0);
        ClonePlayerEntity hostile = clones.get(1);
        assertTrue(!passive.isHostile() && hostile.isHostile());
        assertEquals(2.5, passive.m_20189_());
        assertEquals(70.0, passive.m_20186_());
        assertEquals("Dev", passive.m_7770_().getString());
        assertEquals(player().m_20148_(), passive.getOwnerUuid());
        assertTrue(passive.m_21532_());
        assertEquals(20.0F, passive.m_21233_());
        assertEquals(32.0, passive.m_21051_(Attributes.f_22277_).m_22135_());
        assertEquals(0.25, passive.m_21051_(Attributes.f_22279_).m_22135_());
        assertEquals(3.0, passive.m_21051_(Attributes.f_22281_).m_22135_());
        // The passive clone returns null here, while the hostile one returns the very same player
        // object.
        assertNull(passive.m_5448_());
        assertSame(player(), hostile.m_5448_());
        assertTrue(out.contains("texture minecraft:skins/dev by ClonePlayerRenderer"));

        // After the host's reload command, the clones are fetched again; hostility and the owner
        // UUID must come back unchanged.
        Play.more("reload\n");
        List<ClonePlayerEntity> loaded = clones();
        assertTrue(!loaded.get(0).isHostile() && loaded.get(1).isHostile());
        assertEquals(player().m_20148_(), loaded.get(1).getOwnerUuid());
    }

    @Test
    void theSkinFallsBackWhenTheOwnerIsAbsentOrUnset() {
        // An empty command string only starts the world and opens no screen.
        Play.run(dir, 4, "");
        ClonePlayerEntity clone = ModEntities.CLONE.get().m_20615_(player().m_284548_());
        ClonePlayerRenderer renderer = new ClonePlayerRenderer(new EntityRendererProvider.Context());
        // With no owner set, the renderer uses the no-argument default skin; once an owner UUID is
        // set that matches no player, it uses the UUID-keyed default instead.
        assertSame(DefaultPlayerSkin.m_118626_(), renderer.m_5478_(clone));
        UUID stranger = new UUID(1, 3);
        clone.setOwnerUuid(stranger);
        assertSame(DefaultPlayerSkin.m_118627_(stranger), renderer.m_5478_(clone));

        CompoundTag saved = new CompoundTag();
        // A null owner must save and load back as null, not fail or turn into some other UUID.
        clone.setOwnerUuid(null);
        clone.m_20240_(saved);
        ClonePlayerEntity loaded = ModEntities.CLONE.get().m_20615_(player().m_284548_());
        loaded.m_20258_(saved);
        assertNull(loaded.getOwnerUuid());
    }
}
