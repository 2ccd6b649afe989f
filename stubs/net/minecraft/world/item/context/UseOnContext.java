// Stand-in for Minecraft's UseOnContext (the host): an item used on a block of a level.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public record UseOnContext(Level getLevel, BlockPos getClickedPos) {
}
