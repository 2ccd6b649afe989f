// Stand-in for Minecraft's NearestAttackableTargetGoal (the host): targets the nearest living entity of its class within follow range that passes its predicate.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetClass;
    private final Predicate<LivingEntity> selector;
    private LivingEntity candidate;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetClass, boolean mustSee) {
        this(mob, targetClass, 10, mustSee, false, target -> true);
    }

    /**
     * interval, mustSee and mustReach are ignored; vanilla rolls one in interval before searching
     * and checks sight and reach.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetClass, int interval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.selector = selector;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    private boolean inRange(LivingEntity target) {
        double range = mob.getAttributeValue(Attributes.f_22277_);
        return target.m_6084_() && mob.m_20280_(target) <= range * range;
    }

    @Override
    public boolean m_8036_() {
        double range = mob.getAttributeValue(Attributes.f_22277_);
        // The box grows by range vertically too; vanilla limits vertical search to 4 blocks.
        candidate = mob.m_9236_().m_45976_(targetClass, mob.m_20191_().m_82400_(range)).stream()
                .filter(e -> e != mob && inRange(e) && selector.test(e))
                .min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return candidate != null;
    }

    @Override
    public boolean canContinueToUse() {
        return mob.m_5448_() != null && inRange(mob.m_5448_());
    }

    @Override
    public void m_8056_() {
        mob.setTarget(candidate);
    }

    @Override
    public void m_8041_() {
        mob.setTarget(null);
    }
}
