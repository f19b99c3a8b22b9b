// Stand-in for Minecraft's Slot: only a mixin target here.
package net.minecraft.world.inventory;

public class Slot {
}
