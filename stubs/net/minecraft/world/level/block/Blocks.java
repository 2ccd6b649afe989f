// Stand-in for Minecraft's Blocks (the host): the vanilla block the mod names.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50330_ = new Block("redstone_block");
}
