/*
 * A SwordItem whose m_7579_ gives the struck target two MobEffectInstances. Outside f_46443_ it
 * also plays WRENCH_HIT at the target and, on a ServerLevel, sends 8 particles at 0.8 of the
 * target's height, before returning super's result. m_6225_ only forwards to super.
 */
package com.fenranex;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class WrenchItem extends SwordItem {

    public WrenchItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The effects have no f_46443_ check, so they are applied on both sides. Their durations
        // are 100 and 40, both at amplifier 0.
        target.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 0));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0));

        Level level = attacker.m_9236_();
        if (!level.f_46443_) {
            level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                    FenraNexMod.WRENCH_HIT.get(), SoundSource.PLAYERS,
                    0.8F, 1.0F);

            // m_8767_ is called on ServerLevel, so the level is narrowed before the particles are
            // sent.
            if (level instanceof ServerLevel sl) {
                sl.m_8767_(ParticleTypes.f_123797_,
                        target.m_20185_(), target.m_20227_(0.8D), target.m_20189_(),
                        8, 0.1, 0.1, 0.1, 0.1F);
            }
        }

        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return super.m_6225_(context);
    }
}
