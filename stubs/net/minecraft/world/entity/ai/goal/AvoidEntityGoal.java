// Stand-in for Minecraft's AvoidEntityGoal (the host): walks the mob away from a near entity of the given class.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> avoidClass;
    private final float maxDistance;
    private final double walkSpeed;
    private T toAvoid;

    public AvoidEntityGoal(Mob mob, Class<T> avoidClass, float maxDistance, double walkSpeed, double sprintSpeed) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.maxDistance = maxDistance;
        // sprintSpeed is dropped; vanilla flees at it while the threat is within 7 blocks.
        this.walkSpeed = walkSpeed;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        toAvoid = mob.m_9236_().m_45976_(avoidClass, mob.m_20191_().m_82400_(maxDistance)).stream()
                .filter(e -> e.m_6084_() && mob.m_20280_(e) <= maxDistance * maxDistance)
                .min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return toAvoid != null;
    }

    @Override
    public boolean canContinueToUse() {
        return !mob.m_21573_().isDone();
    }

    @Override
    public void m_8056_() {
        double dx = mob.m_20185_() - toAvoid.m_20185_();
        double dz = mob.m_20189_() - toAvoid.m_20189_();
        double scale = maxDistance / Math.max(0.01, Math.sqrt(dx * dx + dz * dz));
        mob.m_21573_().moveTo(mob.m_20185_() + dx * scale, mob.m_20186_(), mob.m_20189_() + dz * scale, walkSpeed);
    }

    @Override
    public void m_8041_() {
        mob.m_21573_().m_26573_();
    }
}
