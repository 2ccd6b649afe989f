// Stand-in for Minecraft's AxeItem (the host): hits for its damage plus the tier's.
package net.minecraft.world.item;

public class AxeItem extends Item {
    private final float attackDamage;

    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(properties);
        this.attackDamage = attackDamage + tier.getAttackDamageBonus();
    }

    @Override
    public float getAttackDamage() {
        return attackDamage;
    }
}
