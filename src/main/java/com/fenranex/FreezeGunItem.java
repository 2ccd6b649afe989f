/*
 * Use action for the freeze gun. While f_46443_ is false it spawns an IceBulletEntity aimed by the
 * player's rotation and plays a sound; otherwise it adds 10 particles just ahead of the player.
 * Either way it records a use stat and puts the item on a 40-tick cooldown.
 */
package com.fenranex;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FreezeGunItem extends Item {
    public FreezeGunItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        
        if (!level.f_46443_) {
            IceBulletEntity iceBullet = new IceBulletEntity(level, player);
            // The speed 3.5F and spread 0.5F compare with 4.0F/1.5F for the shotgun pellets and
            // 5.5F/0.0F for the single shot in GunItem.
            iceBullet.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 3.5F, 0.5F);
            level.m_7967_(iceBullet);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12479_, SoundSource.PLAYERS, 1.5F, 0.5F);
        } else {
            for (int i = 0; i < 10; i++) {
                // All 10 particles share one spot, a block along the look vector at eye height
                // minus 0.2, and move at 0.2 × the look vector.
                level.m_7106_(ParticleTypes.f_175821_, player.m_20185_() + player.m_20154_().f_82479_, player.m_20188_() - 0.2 + player.m_20154_().f_82480_, player.m_20189_() + player.m_20154_().f_82481_, player.m_20154_().f_82479_ * 0.2, player.m_20154_().f_82480_ * 0.2, player.m_20154_().f_82481_ * 0.2);
            }
        }

        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // 40 ticks is 2 seconds, applied on both branches.
        player.m_36335_().m_41524_(this, 40);
        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }
}
