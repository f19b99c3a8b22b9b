// Stand-in for Mixin's @Constant (read by no runtime here).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface Constant {
    // Only intValue here; Mixin's @Constant also matches other literal types.
    int intValue() default 0;
}
