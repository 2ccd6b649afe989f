// Stand-in for Minecraft's FloatGoal (the host): an idle behaviour that the flat test world never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {
    }
}
