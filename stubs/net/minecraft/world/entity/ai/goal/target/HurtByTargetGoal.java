// Stand-in for Minecraft's HurtByTargetGoal (the host): targets the last attacker, unless it is of a class whose hits are ignored.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Arrays;
import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    private final Mob mob;
    private final Class<?>[] ignoreDamageFrom;

    public HurtByTargetGoal(Mob mob, Class<?>... ignoreDamageFrom) {
        this.mob = mob;
        this.ignoreDamageFrom = ignoreDamageFrom;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = mob.m_21188_();
        // No hit timestamp is compared, so an old attacker still alive can start this again;
        // vanilla starts only after a new hit.
        return attacker != null && attacker.m_6084_() && attacker != mob.m_5448_()
                && Arrays.stream(ignoreDamageFrom).noneMatch(type -> type.isInstance(attacker));
    }

    @Override
    public boolean canContinueToUse() {
        return mob.m_5448_() != null && mob.m_5448_().m_6084_();
    }

    @Override
    public void m_8056_() {
        mob.setTarget(mob.m_21188_());
    }

    @Override
    public void m_8041_() {
        mob.setTarget(null);
    }
}
