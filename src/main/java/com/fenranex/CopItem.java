/*
 * A sword whose hit gives the target a MobEffectInstance and pushes it using the
 * attacker-to-target offsets. When f_46443_ is false it also plays a sound and sends particles.
 * SwordItem's own hit handling then decides the return value.
 */
package com.fenranex;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class CopItem extends SwordItem {
    public CopItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack stack, @NotNull LivingEntity target, @NotNull LivingEntity attacker) {
        // Duration 80 ticks, which is four seconds at 20 ticks per second, at amplifier 2, which
        // is level III.
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 2));
        // The offsets are attacker minus target on x and z. Example: attacker at x=10 and target
        // at x=12 gives -2. The strength is 0.5D.
        target.m_147240_(0.5D, attacker.m_20185_() - target.m_20185_(), attacker.m_20189_() - target.m_20189_());

        Level level = attacker.m_9236_();
        if (!level.f_46443_) {
            level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_12090_, SoundSource.PLAYERS, 0.5F, 2.0F);

            // Particles need a ServerLevel. The outer f_46443_ check alone does not give this
            // type.
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        ParticleTypes.f_123808_,
                        target.m_20185_(),
                        target.m_20227_(0.5D),
                        target.m_20189_(),
                        10, 0.2D, 0.2D, 0.2D, 0.2D
                );
            }
        }

        // The effects above are applied before super runs, whatever super returns.
        return super.m_7579_(stack, target, attacker);
    }
}
