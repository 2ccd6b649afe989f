// Stand-in for Minecraft's MobEffect (the host): a kind of status effect, known by its name.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
