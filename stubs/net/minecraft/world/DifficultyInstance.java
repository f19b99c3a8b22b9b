// Stand-in for Minecraft's DifficultyInstance (no fields used).
package net.minecraft.world;

public class DifficultyInstance {
}
