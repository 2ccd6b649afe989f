// Stand-in for Forge's SpawnPlacementRegisterEvent (the host): puts a spawn predicate for a type into SpawnPlacements.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacementRegisterEvent extends Event {
    /**
     * The operation argument is ignored and predicates are always ORed in this stub, while Forge
     * also offers REPLACE and AND.
     */
    @SuppressWarnings("unchecked")
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap,
            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        SpawnPlacements.SpawnPredicate<T> old = (SpawnPlacements.SpawnPredicate<T>) SpawnPlacements.PREDICATES.get(type);
        SpawnPlacements.SpawnPredicate<T> combined = old == null ? predicate
                : (t, level, reason, pos, random) -> old.test(t, level, reason, pos, random) || predicate.test(t, level, reason, pos, random);
        SpawnPlacements.PREDICATES.put(type, combined);
    }

    public enum Operation { OR }
}
