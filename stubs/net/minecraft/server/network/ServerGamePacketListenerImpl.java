// Stand-in for Minecraft's ServerGamePacketListenerImpl: only a mixin target here.
package net.minecraft.server.network;

public class ServerGamePacketListenerImpl {
}
