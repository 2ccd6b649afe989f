// Stand-in for Minecraft's DamageSources (the host): makes the damage sources the mod deals.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    public DamageSource m_269333_(LivingEntity mob) {
        return new DamageSource("mob", mob);
    }

    public DamageSource m_269425_() {
        return new DamageSource("magic", null);
    }
}
