// Stand-in for Minecraft's Container: only a mixin target here.
package net.minecraft.world;

public interface Container {
}
