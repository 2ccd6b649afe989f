// Stand-in for Minecraft's RangedAttackGoal (the host): closes to its range, then calls m_6504_ once every interval.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob shooter;
    private final double speed;
    private final int interval;
    private final float range;
    private int attackTime;

    public RangedAttackGoal(RangedAttackMob shooter, double speed, int interval, float range) {
        this.mob = (Mob) shooter;
        this.shooter = shooter;
        this.speed = speed;
        this.interval = interval;
        this.range = range;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8041_() {
        mob.m_21573_().m_26573_();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        double distanceSqr = mob.m_20280_(target);
        boolean inRange = distanceSqr <= range * range;
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        if (inRange) {
            mob.m_21573_().m_26573_();
        } else {
            mob.m_21573_().m_5624_(target, speed);
        }
        if (--attackTime <= 0 && inRange && mob.m_142582_(target)) {
            // Unlike vanilla, the factor is not clamped to 0.1 to 1, so with range 20 a target 1
            // block away gives 0.05.
            shooter.m_6504_(target, (float) (Math.sqrt(distanceSqr) / range));
            attackTime = interval;
        }
    }
}
