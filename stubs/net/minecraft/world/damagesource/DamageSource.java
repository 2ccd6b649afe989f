// Stand-in for Minecraft's DamageSource (the host): the kind of a hit and who dealt it, if anyone.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity getEntity) {
}
