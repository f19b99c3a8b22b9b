// Stand-in for Mixin's CallbackInfoReturnable: the value a cancelled method returns.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R returnValue;

    public void setReturnValue(R returnValue) {
        // Only stores the value here; in Mixin this also cancels the call.
        this.returnValue = returnValue;
    }
}
