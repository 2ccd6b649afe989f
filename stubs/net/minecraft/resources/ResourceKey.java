// Stand-in for Minecraft's ResourceKey (the host): a typed key naming a registry or a registry entry.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
