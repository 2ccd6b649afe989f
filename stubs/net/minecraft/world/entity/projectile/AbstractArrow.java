// Stand-in for Minecraft's AbstractArrow (the host): a projectile that flies by its velocity and hits the first living entity or the ground on its path.
package net.minecraft.world.entity.projectile;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Entity {
    public Pickup f_36705_ = Pickup.DISALLOWED;
    private Entity owner;
    private double baseDamage = 2.0;
    private int knockback;
    private boolean inGround;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        owner = shooter;
        // Vanilla allows pickup only when the shooter is a player.
        f_36705_ = Pickup.ALLOWED;
        m_7678_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), shooter.m_146908_(), shooter.m_146909_());
    }

    public void m_6686_(double x, double y, double z, float speed, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        RandomSource random = m_9236_().f_46441_;
        setDeltaMovement(new Vec3(x / length + random.m_188583_() * 0.0075 * inaccuracy, y / length + random.m_188583_() * 0.0075 * inaccuracy,
                z / length + random.m_188583_() * 0.0075 * inaccuracy).m_82490_(speed));
    }

    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float speed, float inaccuracy) {
        double rad = Math.PI / 180.0;
        // The shooter's own motion is not added, as vanilla does.
        m_6686_(-Math.sin(yRot * rad) * Math.cos(xRot * rad), -Math.sin((xRot + roll) * rad), Math.cos(yRot * rad) * Math.cos(xRot * rad), speed, inaccuracy);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (isRemoved() || inGround) {
            return;
        }
        Vec3 v = getDeltaMovement();
        int steps = Math.max(1, (int) Math.ceil(v.length() / 0.25));
        for (int i = 1; i <= steps; i++) {
            double x = m_20185_() + v.f_82479_ * i / steps, y = m_20186_() + v.f_82480_ * i / steps, z = m_20189_() + v.f_82481_ * i / steps;
            for (LivingEntity hit : m_9236_().m_45976_(LivingEntity.class, new AABB(x - 0.3, y - 0.3, z - 0.3, x + 0.3, y + 0.3, z + 0.3))) {
                if (hit != owner && hit.m_6084_()) {
                    m_7678_(x, y, z, m_146908_(), m_146909_());
                    m_5790_(new EntityHitResult(hit));
                    return;
                }
            }
            if (y <= 0) {
                m_7678_(x, 0, z, m_146908_(), m_146909_());
                m_8060_(new BlockHitResult());
                return;
            }
        }
        m_7678_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_, m_146908_(), m_146909_());
        // Only gravity applies; vanilla also keeps 0.99 of the speed each tick in air.
        setDeltaMovement(new Vec3(v.f_82479_, v.f_82480_ - 0.05, v.f_82481_));
    }

    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        // Deals the flat base damage; vanilla scales it by speed and discards a non-piercing arrow
        // after the hit.
        if (target.m_6469_(new DamageSource("arrow", owner), (float) baseDamage) && knockback > 0 && target instanceof LivingEntity living) {
            Vec3 v = getDeltaMovement();
            living.m_147240_(knockback * 0.6, -v.f_82479_, -v.f_82481_);
        }
    }

    protected void m_8060_(BlockHitResult result) {
        inGround = true;
        setDeltaMovement(new Vec3(0, 0, 0));
        SoundEvent sound = m_7239_();
        if (sound != null) {
            m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, SoundSource.NEUTRAL, 1.0F, 1.0F);
        }
    }

    protected abstract ItemStack m_7941_();

    protected SoundEvent m_7239_() {
        return null;
    }

    /**
     * Empty; vanilla marks the arrow critical, adding a random bonus to its damage.
     */
    public void m_36762_(boolean crit) {
    }

    public double getBaseDamage() {
        return baseDamage;
    }

    public void m_36781_(double baseDamage) {
        this.baseDamage = baseDamage;
    }

    public int getKnockback() {
        return knockback;
    }

    public void m_36735_(int knockback) {
        this.knockback = knockback;
    }

    public enum Pickup { DISALLOWED, ALLOWED }
}
