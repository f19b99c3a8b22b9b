// Stand-in for Minecraft's NBT Tag: the common type of compound and list tags.
package net.minecraft.nbt;

public interface Tag {
}
