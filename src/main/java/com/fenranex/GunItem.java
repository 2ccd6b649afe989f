/*
 * One class for two guns, told apart by comparing this instance with FenraNexMod.SHOTGUN. The
 * shotgun fires 12 spread pellets; any other instance fires one bullet. Bullets and sound are
 * created when f_46443_ is false, and muzzle particles otherwise. Both paths then record a stat
 * and apply the per-instance cooldown.
 */
package com.fenranex;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GunItem extends Item {
    /**
     * Damage given to each shotgun pellet; the single-shot path does not read it.
     */
    private final float damage;
    /**
     * Cooldown in ticks from the constructor, applied on every use regardless of branch.
     */
    private final int cooldown;

    public GunItem(Properties properties, float damage, int cooldown) {
        super(properties);
        this.damage = damage;
        this.cooldown = cooldown;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        if (!level.f_46443_) {
            // This is an identity check against the registered SHOTGUN object. Every other GunItem
            // instance, whatever its constructor values, takes the single-shot branch.
            if (this == FenraNexMod.SHOTGUN.get()) {
                // Each of the 12 pellets gets the same damage and m_36735_(3), and 1.5F spread
                // scatters them.
                for (int i = 0; i < 12; ++i) {
                    BulletEntity bullet = new BulletEntity(level, player);
                    bullet.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 4.0F, 1.5F);
                    // The float field widens to the double that m_36781_ takes.
                    bullet.m_36781_(damage);
                    bullet.m_36735_(3);
                    level.m_7967_(bullet);
                }
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), FenraNexMod.SHOTGUN_SHOOT.get(), SoundSource.PLAYERS, 1.5F, 1.0F);
            } else {
                BulletEntity bullet = new BulletEntity(level, player);
                bullet.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 5.5F, 0.0F);
                // Damage is fixed here. GunItem(props, 5.0F, 20) that is not SHOTGUN still fires
                // 24.0 and only uses its 20-tick cooldown.
                bullet.m_36781_(24.0D);
                level.m_7967_(bullet);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), FenraNexMod.REVOLVER_SHOOT.get(), SoundSource.PLAYERS, 1.5F, 1.0F);
            }
        } else {
            if (this == FenraNexMod.SHOTGUN.get()) {
                level.m_7106_(ParticleTypes.f_123777_, player.m_20185_(), player.m_20188_() - 0.2, player.m_20189_(), 0.0, 0.0, 0.0);
                for (int i = 0; i < 3; ++i) {
                    // Three particles jittered horizontally by m_188583_ × 0.1, all at eye height
                    // minus 0.2.
                    level.m_7106_(ParticleTypes.f_123744_, player.m_20185_() + (level.f_46441_.m_188583_() * 0.1), player.m_20188_() - 0.2, player.m_20189_() + (level.f_46441_.m_188583_() * 0.1), 0.0, 0.0, 0.0);
                }
            } else {
                level.m_7106_(ParticleTypes.f_123755_, player.m_20185_(), player.m_20188_() - 0.2, player.m_20189_(), 0.0, 0.0, 0.0);
                for (int i = 0; i < 4; ++i) {
                    // Four particles with a tighter m_188583_ × 0.05 jitter, followed by the
                    // single particle below.
                    level.m_7106_(ParticleTypes.f_123762_, player.m_20185_() + (level.f_46441_.m_188583_() * 0.05), player.m_20188_() - 0.2, player.m_20189_() + (level.f_46441_.m_188583_() * 0.05), 0.0, 0.0, 0.0);
                }
                level.m_7106_(ParticleTypes.f_123744_, player.m_20185_(), player.m_20188_() - 0.2, player.m_20189_(), 0.0, 0.0, 0.0);
            }
        }

        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // The cooldown comes from the constructor, so two guns of this class can differ only by
        // that value and the damage field.
        player.m_36335_().m_41524_(this, this.cooldown);

        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }
}
