/*
 * AI goal for a Monster holding FREEZE_GUN in its main hand. Each tick it looks at its cached
 * target and walks within 12 blocks, or steers its mount when riding a Mob. Every 60 ticks, with
 * line of sight, it hits each living entity in a box stretched 15 blocks along its view with two
 * effects, m_146917_(300) and 4 damage. m_8036_ gates the start and m_8056_ caches the target.
 * m_8037_ does the work, and m_8041_ clears the target and stops navigation.
 */
package com.fenranex;

import java.util.EnumSet;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

public class FreezeGunAttackGoal extends Goal {
    /**
     * The goal's owner; its own equipment, target, navigation and vehicle are all read through
     * this field.
     */
    private final Monster mob;
    /**
     * m_8037_ reads this field, not m_5448_, so a later change of the mob's target is seen only
     * when m_8056_ runs again.
     */
    private LivingEntity target;
    /**
     * Ticks until the next burst. It counts down only inside m_8037_ and is not reset by m_8056_
     * or m_8041_.
     */
    private int attackCooldown = 0;

    public FreezeGunAttackGoal(Monster mob) {
        this.mob = mob;
        // Declaring MOVE and LOOK makes this goal compete with other goals for those controls.
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity currentTarget = this.mob.m_5448_();
        // The goal can start only for a living target while the main-hand stack is FREEZE_GUN; any
        // other held item returns false.
        if (currentTarget != null && currentTarget.m_6084_()) {
            ItemStack itemstack = this.mob.m_6844_(EquipmentSlot.MAINHAND);
            return itemstack.m_150930_(FenraNexMod.FREEZE_GUN.get());
        }
        return false;
    }

    @Override
    public void m_8056_() {
        this.target = this.mob.m_5448_();
    }

    @Override
    public void m_8041_() {
        this.target = null;
        // When the mob rides a Mob, the mount's navigation is stopped, matching m_8037_, which
        // steers the mount instead of the rider.
        if (this.mob.m_20159_() && this.mob.m_20202_() instanceof Mob horse) {
            horse.m_21573_().m_26573_();
        } else {
            this.mob.m_21573_().m_26573_();
        }
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        // The cached target can be null after m_8041_ or dead since m_8056_; either way nothing
        // happens this tick.
        if (this.target == null || !this.target.m_6084_()) return;

        this.mob.m_21563_().m_24960_(this.target, 30.0F, 30.0F);
        
        // Squared distance is compared to the squared range. At 10 blocks it is 100 ≤ 144, so the
        // mob stops and may fire; at 13 blocks it is 169, so it keeps closing in.
        double distanceSqr = this.mob.m_20275_(this.target.m_20185_(), this.target.m_20186_(), this.target.m_20189_());
        double optimalRangeSqr = 144.0; // 12 blocks squared

        // Mounted, the mount both looks at the target and paths at speed 1.2, against 1.0 on foot.
        if (this.mob.m_20159_() && this.mob.m_20202_() instanceof Mob horse) {
            horse.m_21563_().m_24960_(this.target, 30.0F, 30.0F);
            if (distanceSqr > optimalRangeSqr) {
                horse.m_21573_().m_5624_(this.target, 1.2D);
            } else {
                horse.m_21573_().m_26573_();
            }
        } else {
            if (distanceSqr > optimalRangeSqr) {
                this.mob.m_21573_().m_5624_(this.target, 1.0D);
            } else {
                this.mob.m_21573_().m_26573_();
            }
        }

        // The decrement comes before the fire check. After the cooldown is set to 60, the next
        // burst fires on the 60th following tick, when the count reaches 0.
        if (this.attackCooldown > 0) {
            this.attackCooldown--;
        }

        // The cooldown is reset only inside the line-of-sight branch, so a hidden target is
        // retried on every tick.
        if (distanceSqr <= optimalRangeSqr && this.attackCooldown <= 0) {
            // LineOfSight check - make sure mob can see target
            if (this.mob.m_142582_(this.target)) {
                // Execute CONE/LINE attack
                if (!this.mob.m_9236_().f_46443_) {
                    double range = 15.0;
                    // The box is the mob's bounding box put through m_82369_ with the look vector
                    // scaled by 15, then m_82400_(2.0). Hits are decided by this axis-aligned box
                    // alone; line of sight was checked only for the target.
                    AABB hitbox = this.mob.m_20191_().m_82369_(this.mob.m_20154_().m_82490_(range)).m_82400_(2.0);
                    
                    var targets = this.mob.m_9236_().m_45976_(LivingEntity.class, hitbox);
                    for (LivingEntity entity : targets) {
                        // The mob and whatever it rides (m_20202_) are excluded from the burst.
                        if (entity == this.mob || entity == this.mob.m_20202_()) continue;
                        // Allies of the mob are skipped, just like the mob itself and its mount.
                        if (entity.m_7307_(this.mob)) continue; // Same team check
                        
                        // Durations match the bullets: 140 ticks at amplifier 4 and amplifier 1.
                        // Damage is 4 rather than 6, and unlike the bullets, f_19802_ is not
                        // cleared first.
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 140, 4)); // 7s Freeze
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 140, 1));
                        entity.m_146917_(300); // 15s frozen
                        entity.m_6469_(this.mob.m_9236_().m_269111_().m_269425_(), 4.0F); // 2 hearts damage
                    }
                    
                    this.mob.m_9236_().m_6263_(null, this.mob.m_20185_(), this.mob.m_20186_(), this.mob.m_20189_(),
                            SoundEvents.f_12479_, SoundSource.HOSTILE, 1.5F, 0.5F);

                    if (this.mob.m_9236_() instanceof ServerLevel serverLevel) {
                        // Each of the 20 particles starts 2 blocks along the look vector from just
                        // under eye height, offset by m_188583_ × 0.5 per axis. Half the look
                        // vector is passed after the count of 0.
                        for (int i = 0; i < 20; i++) {
                            serverLevel.m_8767_(ParticleTypes.f_175821_,
                                    this.mob.m_20185_() + this.mob.m_20154_().f_82479_ * 2.0 + serverLevel.f_46441_.m_188583_() * 0.5,
                                    this.mob.m_20188_() - 0.2 + this.mob.m_20154_().f_82480_ * 2.0 + serverLevel.f_46441_.m_188583_() * 0.5,
                                    this.mob.m_20189_() + this.mob.m_20154_().f_82481_ * 2.0 + serverLevel.f_46441_.m_188583_() * 0.5,
                                    0, this.mob.m_20154_().f_82479_ * 0.5, this.mob.m_20154_().f_82480_ * 0.5, this.mob.m_20154_().f_82481_ * 0.5, 0.1);
                        }
                    }
                }
                // This is outside the f_46443_ check, so the cooldown is set even when the burst
                // branch is skipped.
                this.attackCooldown = 60; // 3 seconds
            }
        }
    }
}
