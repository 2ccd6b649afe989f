// Stand-in for Minecraft's PathNavigation (the host): walks the mob straight toward an entity or a point over the flat ground.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Entity targetEntity;
    private Vec3 targetPoint;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean m_5624_(Entity entity, double speed) {
        targetEntity = entity;
        targetPoint = null;
        this.speed = speed;
        // Always true; vanilla returns false when no path can be built.
        return true;
    }

    public void moveTo(double x, double y, double z, double speed) {
        targetEntity = null;
        targetPoint = new Vec3(x, y, z);
        this.speed = speed;
    }

    public void m_26573_() {
        targetEntity = null;
        targetPoint = null;
    }

    public boolean isDone() {
        return targetEntity == null && targetPoint == null;
    }

    public void tick() {
        if (isDone() || mob.m_20159_()) {
            return;
        }
        double x = targetEntity != null ? targetEntity.m_20185_() : targetPoint.f_82479_;
        double z = targetEntity != null ? targetEntity.m_20189_() : targetPoint.f_82481_;
        double dx = x - mob.m_20185_();
        double dz = z - mob.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double left = targetEntity != null ? distance - 1.0 : distance;
        double step = Math.min(left, speed * mob.getAttributeValue(Attributes.f_22279_));
        if (step > 0) {
            float yRot = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
            // The mob is moved straight, with no path, obstacles or acceleration; vanilla steers
            // along a computed path through its move control.
            mob.m_7678_(mob.m_20185_() + dx / distance * step, mob.m_20186_(), mob.m_20189_() + dz / distance * step, yRot, mob.m_146909_());
        }
        if (targetPoint != null && step >= left) {
            targetPoint = null;
        }
    }
}
