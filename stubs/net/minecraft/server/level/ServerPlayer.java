// Stand-in for Minecraft's ServerPlayer: permission level, game mode, chat sent to the client, teleport.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** Every chat line the server sent to this player, oldest first. */
    public final List<Component> chat = new ArrayList<>();
    private int permissionLevel;
    private boolean creative;

    public ServerPlayer(ServerLevel level, GameProfile profile, int permissionLevel) {
        super(level, profile);
        this.permissionLevel = permissionLevel;
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        setLevel(level);
        m_7678_(x, y, z, yRot, xRot);
    }

    @Override
    public void m_213846_(Component message) {
        // Only records the line, where Minecraft sends it to the client.
        chat.add(message);
    }

    @Override
    public boolean m_20310_(int level) {
        // Uses a stored level, where Minecraft looks it up from the server's operator list.
        return permissionLevel >= level;
    }

    public int permissionLevel() {
        return permissionLevel;
    }

    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    @Override
    public boolean m_7500_() {
        return creative;
    }
}
