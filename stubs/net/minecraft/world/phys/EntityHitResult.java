// Stand-in for Minecraft's EntityHitResult (the host): a projectile's hit on an entity.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public record EntityHitResult(Entity m_82443_) {
}
