// Stand-in for Minecraft's ItemInHandRenderer (draws nothing).
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
}
