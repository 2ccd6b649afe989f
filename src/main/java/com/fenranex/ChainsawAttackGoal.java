/*
 * An AI goal that lets a Monster holding the CHAINSAW chase its target and, once within reach,
 * strike it on every tick with particles and a recurring sound. m_8036_ checks for a live target
 * and the main-hand item, m_8056_ copies that target into the target field, m_8037_ chases or
 * attacks on each tick, and m_8041_ clears the field and stops navigation. When m_20159_ is true
 * and m_20202_ is a Mob, movement and stopping go through that Mob's m_21573_ instead of the
 * monster's own.
 */
package com.fenranex;

import java.util.EnumSet;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ChainsawAttackGoal extends Goal {
    private final Monster mob;
    private LivingEntity target;
    /**
     * Counts attacking ticks to space out the sound. It is never reset, so the count carries over
     * between activations.
     */
    private int soundTicks = 0;

    public ChainsawAttackGoal(Monster mob) {
        this.mob = mob;
        // Claiming MOVE and LOOK keeps other goals that claim these flags from running at the same
        // time.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity currentTarget = this.mob.m_5448_();
        if (currentTarget == null || !currentTarget.m_6084_()) return false;

        ItemStack mainHand = this.mob.m_6844_(EquipmentSlot.MAINHAND);
        return mainHand.m_150930_(FenraNexMod.CHAINSAW.get());
    }

    @Override
    public void m_8056_() {
        // Reads m_5448_ again instead of reusing m_8036_'s result, which is why a null check
        // follows.
        this.target = this.mob.m_5448_();
        if (this.target != null) {
            this.moveTowardsTarget();
        }
    }

    @Override
    public void m_8041_() {
        this.target = null;
        // Uses the same vehicle-or-self choice as m_8037_ and moveTowardsTarget. All three must
        // stay in step, or the ridden Mob keeps navigating after the goal ends.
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
        // The target can lose m_6084_ between ticks. The tick then does nothing and leaves the
        // stopping to m_8041_.
        if (this.target == null || !this.target.m_6084_()) return;

        this.mob.m_21563_().m_24960_(this.target, 30.0F, 30.0F);
        double distanceSqr = this.mob.m_20275_(this.target.m_20185_(), this.target.m_20186_(), this.target.m_20189_());
        // Example: an m_20275_ result of 4.0 makes a monster whose m_20159_ is false keep
        // approaching, while one whose m_20159_ is true attacks, since 4.0 is not above 5.5.
        double attackReach = this.mob.m_20159_() ? 5.5D : 3.5D;

        if (distanceSqr > attackReach) {
            this.moveTowardsTarget();
        } else {
            if (this.mob.m_20159_() && this.mob.m_20202_() instanceof Mob horse) {
                horse.m_21573_().m_26573_();
            } else {
                this.mob.m_21573_().m_26573_();
            }

            // f_19802_ is zeroed before each m_6469_ call, the same pattern ChainsawItem uses, so
            // the 1.2f hit is applied on every tick in reach.
            this.target.f_19802_ = 0;
            this.target.m_6469_(this.mob.m_9236_().m_269111_().m_269333_(this.mob), 1.2f);

            if (this.mob.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        ParticleTypes.f_123797_,
                        this.target.m_20185_(),
                        this.target.m_20227_(0.5D),
                        this.target.m_20189_(),
                        2, 0.1D, 0.1D, 0.1D, 0.1D
                );
            }

            // The post-increment makes the first tick in reach play the sound. Counts 0, 4 and 8
            // play and 1 to 3 do not.
            if (this.soundTicks++ % 4 == 0) {
                this.mob.m_9236_().m_6263_(
                        null,
                        this.mob.m_20185_(),
                        this.mob.m_20186_(),
                        this.mob.m_20189_(),
                        SoundEvents.f_11998_,
                        SoundSource.HOSTILE,
                        0.5F, 1.5f
                );
            }
        }
    }

    /**
     * Called only once target has been checked non-null. On the vehicle path it also turns the
     * vehicle toward the target. Both paths move at a speed of 1.25D.
     */
    private void moveTowardsTarget() {
        if (this.mob.m_20159_() && this.mob.m_20202_() instanceof Mob horse) {
            horse.m_21563_().m_24960_(this.target, 30.0F, 30.0F);
            horse.m_21573_().m_5624_(this.target, 1.25D);
        } else {
            this.mob.m_21573_().m_5624_(this.target, 1.25D);
        }
    }
}
