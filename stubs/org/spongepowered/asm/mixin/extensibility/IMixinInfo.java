// Stand-in for Mixin's IMixinInfo (no members used).
package org.spongepowered.asm.mixin.extensibility;

/**
 * Empty here, unlike Mixin's IMixinInfo, which exposes the mixin's name and config.
 */
public interface IMixinInfo {
}
