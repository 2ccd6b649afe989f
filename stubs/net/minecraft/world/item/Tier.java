// Stand-in for Minecraft's Tier (the host): a tool material's damage bonus.
package net.minecraft.world.item;

public interface Tier {
    float getAttackDamageBonus();
}
