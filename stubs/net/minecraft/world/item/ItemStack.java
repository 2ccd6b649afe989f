// Stand-in for Minecraft's ItemStack (the host): an item with its count and wear.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(ItemLike item) {
        this.item = item == null ? null : item.asItem();
        this.count = item == null ? 0 : 1;
    }

    public Item getItem() {
        return item;
    }

    public boolean m_150930_(Item other) {
        return !m_41619_() && item == other;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item);
        copy.count = count;
        copy.damage = damage;
        return copy;
    }

    public int getDamageValue() {
        return damage;
    }

    /**
     * In this stub the stack empties once wear reaches the durability and no enchantment lowers
     * the wear, unlike Minecraft, where hurt only reports breaking.
     */
    public void hurt(int amount) {
        damage += amount;
        if (item.maxDamage > 0 && damage >= item.maxDamage) {
            count = 0;
        }
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : String.valueOf(item);
    }
}
