// Stand-in for Minecraft's SwordItem (the host): hits for its damage plus the tier's, and wears by one per hit.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class SwordItem extends Item {
    private final float attackDamage;

    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(properties);
        this.attackDamage = attackDamage + tier.getAttackDamageBonus();
    }

    @Override
    public float getAttackDamage() {
        return attackDamage;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.hurt(1);
        return true;
    }
}
