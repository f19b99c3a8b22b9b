// Stand-in for Minecraft's Goal: may start when canUse says so.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    /**
     * Always false here, where Minecraft's canUse is abstract.
     */
    public boolean m_8036_() {
        return false;
    }

    public void m_8056_() {
    }
}
