// Stand-in for Minecraft's BlockHitResult (the host): a projectile's hit on the ground.
package net.minecraft.world.phys;

public class BlockHitResult {
}
