// Stand-in for Minecraft's MobSpawnType (the host): why a mob is spawned.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, CONVERSION, SPAWN_EGG, SPAWNER
}
