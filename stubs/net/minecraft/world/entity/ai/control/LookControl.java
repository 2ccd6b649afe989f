// Stand-in for Minecraft's LookControl (the host): turns the mob toward what it was told to look at, capped per tick.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;
    private Entity wanted;
    private float maxYaw;
    private float maxPitch;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24960_(Entity entity, float maxYaw, float maxPitch) {
        this.wanted = entity;
        this.maxYaw = maxYaw;
        this.maxPitch = maxPitch;
    }

    public void tick() {
        if (wanted == null) {
            return;
        }
        double dx = wanted.m_20185_() - mob.m_20185_();
        double dy = wanted.m_20188_() - mob.m_20188_();
        double dz = wanted.m_20189_() - mob.m_20189_();
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        float turn = ((yaw - mob.m_146908_()) % 360.0F + 540.0F) % 360.0F - 180.0F;
        float yRot = mob.m_146908_() + Math.max(-maxYaw, Math.min(maxYaw, turn));
        float xRot = mob.m_146909_() + Math.max(-maxPitch, Math.min(maxPitch, pitch - mob.m_146909_()));
        // Sets the body yaw; vanilla sets the head yaw and leaves body turning to a separate
        // control.
        mob.m_7678_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), yRot, xRot);
        wanted = null;
    }
}
