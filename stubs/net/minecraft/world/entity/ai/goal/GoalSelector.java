// Stand-in for Minecraft's GoalSelector: each tick, starts every goal that can be used, by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(Map.entry(priority, goal));
        goals.sort(Comparator.comparingInt(Map.Entry::getKey));
    }

    /**
     * Starts every usable goal on each call. Minecraft's also checks goal flags and goals already
     * running.
     */
    public void tick() {
        for (Map.Entry<Integer, Goal> g : goals) {
            if (g.getValue().m_8036_()) {
                g.getValue().m_8056_();
            }
        }
    }
}
