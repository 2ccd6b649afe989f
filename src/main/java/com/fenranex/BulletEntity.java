/*
 * An arrow-based projectile that can't be picked up and calls m_146870_ right after its first
 * entity or block hit. On the client side it calls m_36762_(false) every tick. Its spawn packet
 * comes from Forge's NetworkHooks.
 */
package com.fenranex;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

public class BulletEntity extends AbstractArrow {
    /**
     * Factory form, reached through BulletEntity::new in the BULLET entity type.
     */
    public BulletEntity(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    public BulletEntity(Level level, LivingEntity shooter) {
        // Calls get() on FenraNexMod.BULLET, so the entity type must already be registered when a
        // shooter creates a bullet.
        super(FenraNexMod.BULLET.get(), shooter, level);
        this.f_36705_ = Pickup.DISALLOWED;
    }

    @Override
    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    @Override
    protected SoundEvent m_7239_() {
        return SoundEvents.f_11905_;
    }

    @Override
    public void m_8119_() {
        // super runs first, and the m_36762_(false) call follows it only when f_46443_ is true.
        super.m_8119_();

        if (this.m_9236_().f_46443_) {
            this.m_36762_(false);
        }
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult result) {
        // Both hit handlers let super process the hit before m_146870_, so the hit's effects apply
        // before removal.
        super.m_5790_(result);
        this.m_146870_();
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult result) {
        super.m_8060_(result);
        this.m_146870_();
    }

    @Override
    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
