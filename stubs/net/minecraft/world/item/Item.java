// Stand-in for Minecraft's Item (the host): an item's use, held use, hit and use-on hooks, all plain by default.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    final int maxDamage;

    public Item(Properties properties) {
        maxDamage = properties.durability;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }

    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int count) {
    }

    public int m_8105_(ItemStack stack) {
        return 0;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.NONE;
    }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    public float getAttackDamage() {
        return 0;
    }

    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.ITEMS.getKey(this));
    }

    public static class Properties {
        int stackSize = 64;
        int durability;

        public Properties m_41487_(int stackSize) {
            this.stackSize = stackSize;
            return this;
        }

        /**
         * Only the durability is kept in this stub, while Minecraft also sets the stack size to 1
         * here; the stack size set above is stored and never read.
         */
        public Properties m_41503_(int durability) {
            this.durability = durability;
            return this;
        }
    }
}
