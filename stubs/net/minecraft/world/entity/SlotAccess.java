// Stand-in for Minecraft's SlotAccess (the host): one inventory slot of an entity.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public interface SlotAccess {
    ItemStack get();

    boolean m_142104_(ItemStack stack);
}
