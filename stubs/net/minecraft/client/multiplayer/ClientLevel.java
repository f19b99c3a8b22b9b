// Stand-in for Minecraft's ClientLevel: sees the server level's entities and holds the client's own players.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ServerLevel server;
    private final List<Player> players = new ArrayList<>();

    public ClientLevel(ServerLevel server) {
        super(true, server.m_9598_(), server.m_46472_());
        this.server = server;
    }

    public void addPlayer(Player player) {
        players.add(player);
    }

    @Override
    public List<Entity> entities() {
        List<Entity> out = new ArrayList<>(server.entities());
        out.removeIf(e -> e instanceof Player);
        out.addAll(players);
        return out;
    }
}
