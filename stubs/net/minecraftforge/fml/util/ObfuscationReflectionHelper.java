// Stand-in for Forge's ObfuscationReflectionHelper: finds a field by its SRG name.
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public final class ObfuscationReflectionHelper {
    private ObfuscationReflectionHelper() {
    }

    public static <T> Field findField(Class<? super T> type, String srgName) {
        try {
            // Uses the name as given; Forge maps it first.
            Field f = type.getDeclaredField(srgName);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException("Unable to find field " + srgName + " on " + type, e);
        }
    }
}
