package com.fenranex;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;

public class MountedMeleeAttackGoal extends MeleeAttackGoal {
    public MountedMeleeAttackGoal(Monster mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
    }

    // extra reach while riding, since the mount keeps the rider further from the target
    protected double m_6639_(LivingEntity attackTarget) {
        float ridingBonus = this.f_25540_.m_20159_() ? 3.0F : 0.0F;
        // Computes (2w)² + target width + bonus. With both widths 0.6, that is 1.44 + 0.6 = 2.04
        // on foot and 5.04 mounted.
        return this.f_25540_.m_20205_() * 2.0F * this.f_25540_.m_20205_() * 2.0F + attackTarget.m_20205_() + ridingBonus;
    }
}
