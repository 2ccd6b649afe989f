// Stand-in for Minecraft's RandomLookAroundGoal (the host): an idle behaviour that the flat test world never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    public RandomLookAroundGoal(Mob mob) {
    }
}
