/*
 * Keeps a raider standing still and facing its live target while m_37886_() is true and the target
 * is within range; it claims MOVE and LOOK, so other goals that need those wait.
 */
package com.fenranex;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.raid.Raider;

public class BanditHoldGroundGoal extends Goal {
    private final Raider mob;
    private final float holdRangeSqr;

    public BanditHoldGroundGoal(Raider mob, float range) {
        this.mob = mob;
        // Stored squared to compare with the squared distance from m_20280_. A range of 10 gives
        // 100, so a target 9 blocks away (81) qualifies and one 11 blocks away (121) does not.
        this.holdRangeSqr = range * range;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        return this.mob.m_37886_() && target != null && target.m_6084_() && this.mob.m_20280_(target) <= this.holdRangeSqr;
    }

    @SuppressWarnings("null")
	@Override
    public void m_8056_() {
        this.mob.m_21573_().m_26573_();
    }

    @SuppressWarnings("null")
	@Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target != null) {
            this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        }
    }
}
