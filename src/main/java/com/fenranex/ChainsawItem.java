/*
 * An item used by holding. Starting use calls m_6672_ on the hand and plays a start sound. Each
 * m_5929_ call then plays a loop sound on every fourth count and hits each living entity in a box
 * projected from the user for 1.5 with particles. Sounds and hits happen only when f_46443_ is
 * false.
 */
package com.fenranex;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class ChainsawItem extends Item {
    public ChainsawItem(Properties properties) { super(properties); }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; }

    @Override
    public @NotNull UseAnim m_6164_(@NotNull ItemStack stack) { return UseAnim.BOW; }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack heldItem = player.m_21120_(hand);
        // Starting use here is what leads to the repeated m_5929_ calls. The stack is returned
        // unchanged.
        player.m_6672_(hand);

        if (!level.f_46443_) {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11671_, SoundSource.PLAYERS, 1.0F, 1.5F);
        }
        return InteractionResultHolder.m_19096_(heldItem);
    }

    @Override
    public void m_5929_(@NotNull Level level, @NotNull LivingEntity entity, @NotNull ItemStack stack, int count) {
        if (!level.f_46443_) {
            // Counts divisible by 4 play the sound, for example 8 and 12 but not 9.
            if (count % 4 == 0) {
                level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11998_, SoundSource.PLAYERS, 0.5F, 1.8f);
            }

            double range = 3.0D;
            // The user's m_20191_ box is combined with the m_20154_ vector scaled by range (3.0),
            // then m_82400_(1.0) is applied. Changing range scales only that vector.
            AABB hitbox = entity.m_20191_().m_82369_(entity.m_20154_().m_82490_(range)).m_82400_(1.0D);
            List<LivingEntity> targets = level.m_45976_(LivingEntity.class, hitbox);

            for (LivingEntity target : targets) {
                // Skips the user and any entity for which m_7307_(entity) returns true.
                if (target != entity && !target.m_7307_(entity)) {
                    // Zeroing f_19802_ lets each m_5929_ call apply 1.5F again instead of skipping
                    // entities hit on the previous call.
                    target.f_19802_ = 0;
                    target.m_6469_(level.m_269111_().m_269333_(entity), 1.5F);

                    // Sends 3 particles per target, compared with the 2 in ChainsawAttackGoal.
                    if (level instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(
                                ParticleTypes.f_123797_,
                                target.m_20185_(),
                                target.m_20227_(0.5D),
                                target.m_20189_(),
                                3, 0.1D, 0.1D, 0.1D, 0.1D
                        );
                    }
                }
            }
        }
    }
}
