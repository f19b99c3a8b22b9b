// Stand-in for Minecraft's MobEffects: the effects the mod uses, plus speed for the host.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect("speed");
    public static final MobEffect f_19603_ = new MobEffect("jump_boost");
    public static final MobEffect f_19611_ = new MobEffect("night_vision");

    private MobEffects() {
    }
}
