/*
 * Melee weapon whose hit handler m_7579_ applies two mob effects to the target. While f_46443_ is
 * false it also plays a sound at the target and, in a ServerLevel, sends particles there. It then
 * hands the hit back to SwordItem.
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

public class CryoGunItem extends SwordItem {
    public CryoGunItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Both effects last 120 ticks, which is 6 seconds at 20 ticks per second. The first has
        // amplifier 4 and the second amplifier 1.
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 4));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 120, 1));
        
        Level level = attacker.m_9236_();
        // Only the sound and particles are gated here; the effects above are applied whatever
        // f_46443_ is.
        if (!level.f_46443_) {
            level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_11983_, SoundSource.PLAYERS, 1.0F, 0.5F);
            // The pattern cast is needed because m_8767_ is called on ServerLevel. It sends 20
            // particles with spread 0.3 on each axis and speed 0.05.
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_175821_, target.m_20185_(), target.m_20227_(0.5), target.m_20189_(), 20, 0.3, 0.3, 0.3, 0.05F);
            }
        }
        
        // Returning the SwordItem result keeps its default hit handling after the extras.
        return super.m_7579_(stack, target, attacker);
    }
}
