// Stand-in for Minecraft's Player (the host): a player with hands, stats and item cooldowns, who uses items and attacks.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public void m_36246_(Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public InteractionResultHolder<ItemStack> useItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || cooldowns.remaining(stack.getItem()) > 0) {
            return new InteractionResultHolder<>(InteractionResult.PASS, stack);
        }
        return stack.getItem().m_7203_(m_9236_(), this, hand);
    }

    public void attack(Entity target) {
        ItemStack stack = m_21120_(InteractionHand.MAIN_HAND);
        // Flat 1 plus the item's damage; vanilla reads the attack-damage attribute and scales it
        // by attack charge, criticals and enchantments.
        float damage = 1.0f + (stack.m_41619_() ? 0 : stack.getItem().getAttackDamage());
        if (target.m_6469_(new DamageSource("player", this), damage) && target instanceof LivingEntity living && !stack.m_41619_()) {
            stack.getItem().m_7579_(stack, living, this);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.tick();
    }
}
