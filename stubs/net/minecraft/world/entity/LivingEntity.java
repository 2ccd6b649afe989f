// Stand-in for Minecraft's LivingEntity (the host): health, hurt and death, effects, equipment, knockback and item use.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Living entities here have no armor, gravity or collision.
 */
public class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    private LivingEntity lastHurtByMob;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = type.attributes != null ? type.attributes : new AttributeSupplier.Builder().m_22265_();
        health = (float) getAttributeValue(Attributes.f_22276_);
    }

    public double getAttributeValue(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    public float getHealth() {
        return health;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_6672_(InteractionHand hand) {
        useItem = m_21120_(hand);
        useItemRemaining = useItem.m_41619_() ? 0 : useItem.getItem().m_8105_(useItem);
    }

    public int getUseItemRemainingTicks() {
        return useItemRemaining;
    }

    /**
     * A new effect always replaces the old one here, with no merging of amplifier or duration as
     * Minecraft does.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public void m_147240_(double strength, double dx, double dz) {
        double length = Math.sqrt(dx * dx + dz * dz);
        setDeltaMovement(new Vec3(-dx / length * strength, 0, -dz / length * strength));
    }

    /**
     * Sight is granted for any entity in the same level, with no raycast against blocks.
     */
    public boolean m_142582_(Entity other) {
        return other.m_9236_() == m_9236_();
    }

    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any hit during the cooldown is rejected here, while Minecraft still applies the part of
        // a larger hit that exceeds the last one.
        if (m_9236_().f_46443_ || !m_6084_() || f_19802_ > 10) {
            return false;
        }
        health = Math.max(0, health - amount);
        f_19802_ = 20;
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
        }
        if (health <= 0) {
            m_7472_(source, 0, source.getEntity() instanceof Player);
            m_146870_();
        }
        return true;
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19802_ > 0) {
            f_19802_--;
        }
        if (useItemRemaining > 0) {
            useItem.getItem().m_5929_(m_9236_(), this, useItem, useItemRemaining--);
        }
        Vec3 push = getDeltaMovement();
        m_7678_(m_20185_() + push.f_82479_, m_20186_(), m_20189_() + push.f_82481_, m_146908_(), m_146909_());
        setDeltaMovement(new Vec3(0, 0, 0));
    }
}
