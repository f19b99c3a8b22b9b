// Stand-in for Minecraft's NarratableEntry (narration is not simulated).
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
