// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest living entity of a class within follow range that the predicate accepts.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * randomInterval, mustSee and mustReach are ignored, so this searches on every call with no sight
 * or path check, where Minecraft searches at random intervals and can require both.
 */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private final Predicate<LivingEntity> selector;
    private LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee,
                                       boolean mustReach, Predicate<LivingEntity> selector) {
        this.mob = mob;
        this.targetType = targetType;
        this.selector = selector;
    }

    @Override
    public boolean m_8036_() {
        AttributeInstance range = mob.m_21051_(Attributes.f_22277_);
        double max = range == null ? 16.0 : range.m_22135_();
        target = mob.m_9236_().entities().stream()
                .filter(e -> e != mob && e.m_6084_() && targetType.isInstance(e))
                .map(targetType::cast)
                .filter(e -> distance(e) <= max && (selector == null || selector.test(e)))
                .min(Comparator.comparingDouble(this::distance))
                .orElse(null);
        return target != null;
    }

    private double distance(LivingEntity e) {
        return Math.sqrt(Math.pow(e.m_20185_() - mob.m_20185_(), 2) + Math.pow(e.m_20186_() - mob.m_20186_(), 2)
                + Math.pow(e.m_20189_() - mob.m_20189_(), 2));
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(target);
    }
}
