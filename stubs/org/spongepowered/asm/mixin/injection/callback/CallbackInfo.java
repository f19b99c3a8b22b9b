// Stand-in for Mixin's CallbackInfo.
package org.spongepowered.asm.mixin.injection.callback;

/**
 * Empty here; Mixin's CallbackInfo offers cancel() and isCancelled().
 */
public class CallbackInfo {
}
