// Stand-in for Minecraft's survival InventoryScreen (176x166).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class InventoryScreen extends AbstractContainerScreen<Player> {
    public InventoryScreen(Player player) {
        super(Component.m_237115_("container.crafting"), 176, 166);
    }
}
