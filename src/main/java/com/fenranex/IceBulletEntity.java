/*
 * Projectile that FreezeGunItem fires. On an entity hit it applies the same effects,
 * m_146917_(300), f_19802_ reset and 6 extra damage as FreezeBulletEntity, then discards itself; a
 * block hit also discards it. It does not override the sound method and adds no particles each
 * tick.
 */
package com.fenranex;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;

public class IceBulletEntity extends AbstractArrow {
    public IceBulletEntity(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    public IceBulletEntity(Level level, LivingEntity shooter) {
        // This uses the FREEZE_BULLET type, which ModClientEvents pairs with NoopRenderer.
        super(FenraNexMod.FREEZE_BULLET.get(), shooter, level);
        // DISALLOWED keeps the landed projectile from being collected as an item.
        this.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
    }

    @Override
    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // When f_46443_ is true each tick calls m_36762_(false); unlike FreezeBulletEntity, no
        // particle is added.
        if (this.m_9236_().f_46443_) {
            this.m_36762_(false);
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // The arrow's own hit handling runs before the effects and extra damage.
        super.m_5790_(result);
        if (result.m_82443_() instanceof LivingEntity target) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 140, 4)); // Freeze
            target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 140, 1));
            target.m_146917_(300); // 15s frozen
            // The arrow's hit just made the target briefly immune; clearing it lets the extra 6 land.
            target.f_19802_ = 0;
            // The extra 6.0F uses the source from m_269111_().m_269425_().
            target.m_6469_(this.m_9236_().m_269111_().m_269425_(), 6.0F);
        }
        this.m_146870_(); // Remove instantly!
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        // The arrow's block-hit handling runs before the projectile is removed.
        super.m_8060_(result);
        this.m_146870_(); // Remove instantly!
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // NetworkHooks builds the spawn packet for this modded entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
