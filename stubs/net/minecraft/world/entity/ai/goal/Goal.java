// Stand-in for Minecraft's Goal (the host): one behaviour of a mob, run by a GoalSelector; by default it never starts.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public void m_7021_(EnumSet<Flag> flags) {
        this.flags = EnumSet.copyOf(flags);
    }

    public EnumSet<Flag> getFlags() {
        return flags;
    }

    public boolean m_8036_() {
        return false;
    }

    public boolean canContinueToUse() {
        return m_8036_();
    }

    public void m_8056_() {
    }

    public void m_8037_() {
    }

    public void m_8041_() {
    }

    public boolean m_183429_() {
        return false;
    }

    public enum Flag { MOVE, LOOK, TARGET }
}
