// Stand-in for Minecraft's Heightmap (the host): which surface a spawn stands on; the flat test world has one.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types { MOTION_BLOCKING_NO_LEAVES }
}
