// Stand-in for Minecraft's GroundPathNavigation (the host): navigation on the ground; the flat test world has no doors.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;

public class GroundPathNavigation extends PathNavigation {
    public GroundPathNavigation(Mob mob) {
        super(mob);
    }

    public void m_26477_(boolean canOpenDoors) {
    }

    public void m_148214_(boolean canPassDoors) {
    }
}
