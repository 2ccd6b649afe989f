// Stand-in for Minecraft's ServerLevelAccessor (the host): a server level as a spawn sees it.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
