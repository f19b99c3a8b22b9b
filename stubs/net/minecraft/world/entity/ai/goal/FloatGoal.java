// Stand-in for Minecraft's FloatGoal: movement the stand-in does not simulate.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {
    }
}
