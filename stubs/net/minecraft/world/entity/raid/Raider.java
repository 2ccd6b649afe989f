// Stand-in for Minecraft's Raider (the host): a monster that can take part in a raid, which the host sets.
package net.minecraft.world.entity.raid;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public abstract class Raider extends Monster {
    private boolean activeRaid;

    protected Raider(EntityType<? extends Raider> type, Level level) {
        super(type, level);
    }

    public boolean m_37886_() {
        return activeRaid;
    }

    public void setActiveRaid(boolean activeRaid) {
        this.activeRaid = activeRaid;
    }

    public abstract void m_7895_(int wave, boolean unused);

    public abstract SoundEvent m_7930_();

    public static class ObtainRaidLeaderBannerGoal<T extends Raider> extends Goal {
        public ObtainRaidLeaderBannerGoal(T mob) {
        }
    }
}
