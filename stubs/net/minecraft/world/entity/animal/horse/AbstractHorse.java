// Stand-in for Minecraft's AbstractHorse (the host): a mount that can be tamed and keeps items in numbered slots.
package net.minecraft.world.entity.animal.horse;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AbstractHorse extends Mob {
    private final Map<Integer, ItemStack> slots = new HashMap<>();
    private boolean tamed;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
    }

    public void m_30651_(boolean tamed) {
        this.tamed = tamed;
    }

    public boolean isTamed() {
        return tamed;
    }

    public SlotAccess m_141942_(int slot) {
        return new SlotAccess() {
            @Override
            public ItemStack get() {
                return slots.getOrDefault(slot, ItemStack.f_41583_);
            }

            @Override
            public boolean m_142104_(ItemStack stack) {
                // Any stack goes in at any index; vanilla maps slot numbers to saddle, armour and
                // inventory and refuses unfit items.
                slots.put(slot, stack);
                return true;
            }
        };
    }
}
