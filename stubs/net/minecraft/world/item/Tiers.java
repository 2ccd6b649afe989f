// Stand-in for Minecraft's Tiers (the host): the vanilla tool materials the mod uses.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    IRON(2.0f), DIAMOND(3.0f), NETHERITE(4.0f);

    private final float damageBonus;

    Tiers(float damageBonus) {
        this.damageBonus = damageBonus;
    }

    @Override
    public float getAttackDamageBonus() {
        return damageBonus;
    }
}
