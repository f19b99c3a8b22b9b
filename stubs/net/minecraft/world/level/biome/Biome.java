// Stand-in for Minecraft's Biome: compared by identity only.
package net.minecraft.world.level.biome;

public class Biome {
}
