/*
 * Melee weapon built like CryoGunItem but milder. Its hits apply the same two effects for 60 ticks
 * at lower amplifiers, and while f_46443_ is false it plays a different sound and, in a
 * ServerLevel, sends one particle at the target.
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

public class HammerItem extends SwordItem {
    public HammerItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // 60 ticks is 3 seconds. Amplifiers 1 and 0 compare with 120 ticks at 4 and 1 in
        // CryoGunItem.
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 0));
        
        Level level = attacker.m_9236_();
        if (!level.f_46443_) {
            // Volume 0.8 and pitch 0.5, played at the target rather than the attacker.
            level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_11669_, SoundSource.PLAYERS, 0.8F, 0.5F);
            if (level instanceof ServerLevel serverLevel) {
                // A count of 1 with zero spread and zero speed places a single particle.
                serverLevel.m_8767_(ParticleTypes.f_123813_, target.m_20185_(), target.m_20227_(0.5), target.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
            }
        }
        
        // SwordItem's own hit handling still runs and supplies the return value.
        return super.m_7579_(stack, target, attacker);
    }
}
