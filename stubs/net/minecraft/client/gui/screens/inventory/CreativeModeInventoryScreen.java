// Stand-in for Minecraft's CreativeModeInventoryScreen (195x136).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<Player> {
    public CreativeModeInventoryScreen(Player player) {
        super(Component.m_237119_(), 195, 136);
    }
}
