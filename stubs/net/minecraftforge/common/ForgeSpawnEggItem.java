// Stand-in for Forge's ForgeSpawnEggItem (the host): used on a block of a server level, spawns its type there as a SPAWN_EGG spawn.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.type = type;
    }

    /**
     * Unlike Minecraft's spawn egg, this stub never shrinks the held stack and ignores the clicked
     * face, always spawning one block above.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        if (!(context.getLevel() instanceof ServerLevel level)) {
            return InteractionResult.SUCCESS;
        }
        BlockPos pos = context.getClickedPos();
        Mob mob = type.get().m_20615_(level);
        mob.m_7678_(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 0, 0);
        mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.SPAWN_EGG, null, null);
        level.m_7967_(mob);
        return InteractionResult.CONSUME;
    }
}
