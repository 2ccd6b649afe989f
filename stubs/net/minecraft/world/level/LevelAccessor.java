// Stand-in for Minecraft's LevelAccessor (the host): what spawn rules and spawns see of a level.
package net.minecraft.world.level;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public interface LevelAccessor {
    RandomSource m_213780_();

    boolean m_7967_(Entity entity);
}
