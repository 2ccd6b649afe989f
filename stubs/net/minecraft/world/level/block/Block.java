// Stand-in for Minecraft's Block (the host): a kind of block, known by its name.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public record Block(String name) {
    public BlockState m_49966_() {
        return new BlockState(this);
    }
}
