/*
 * Arrow-based projectile that cannot be picked up and returns the f_41583_ stack as its item. When
 * it hits a living entity, it applies two effects, calls m_146917_(300) and deals 6 extra damage,
 * then discards itself. A block hit also discards it. Its shooter constructor uses the
 * FREEZE_BULLET entity type, the same one IceBulletEntity's shooter constructor uses.
 */
package com.fenranex;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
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

public class FreezeBulletEntity extends AbstractArrow {
    /**
     * Unlike the shooter constructor, this one leaves f_36705_ at whatever AbstractArrow sets.
     */
    public FreezeBulletEntity(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    public FreezeBulletEntity(Level level, LivingEntity shooter) {
        super(FenraNexMod.FREEZE_BULLET.get(), shooter, level);
        // DISALLOWED keeps the landed projectile from being collected as an item.
        this.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
    }

    @Override
    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    @Override
    protected SoundEvent m_7239_() {
        return SoundEvents.f_12474_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Only when f_46443_ is true does each tick call m_36762_(false) and add one particle at
        // the bullet's position with zero motion.
        if (this.m_9236_().f_46443_) {
            this.m_36762_(false);
            this.m_9236_().m_7106_(ParticleTypes.f_175821_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // The arrow's own hit handling runs first, so its damage lands before the extras below.
        super.m_5790_(result);
        if (result.m_82443_() instanceof LivingEntity target) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 140, 4)); // Freeze
            target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 140, 1));
            target.m_146917_(300); // 15s frozen
            // The arrow's hit just made the target briefly immune; clearing it lets the extra 6 land.
            target.f_19802_ = 0;
            // The 6.0F uses the source from m_269111_().m_269425_() and comes on top of the
            // arrow's damage.
            target.m_6469_(this.m_9236_().m_269111_().m_269425_(), 6.0F);
        }
        this.m_146870_(); // Discard upon hit
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        // The arrow's block-hit handling runs before the entity is discarded.
        super.m_8060_(result);
        this.m_146870_(); // Discard upon ground hit
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // NetworkHooks builds the spawn packet so clients can create this modded entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
