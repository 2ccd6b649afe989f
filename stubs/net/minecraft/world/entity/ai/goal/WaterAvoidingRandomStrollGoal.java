// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal (the host): an idle behaviour that the flat test world never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    public WaterAvoidingRandomStrollGoal(Mob mob, double speed) {
    }
}
