// Stand-in for Minecraft's AbstractClientPlayer: a player on the client, with its downloaded skin.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import java.util.Locale;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    public ResourceLocation m_108560_() {
        // The skin is built from the lowercased name here, while Minecraft uses the player info's
        // skin or else DefaultPlayerSkin.
        return new ResourceLocation("minecraft", "skins/" + m_36316_().getName().toLowerCase(Locale.ROOT));
    }
}
