// Stand-in for Minecraft's ParticleOptions (the host): what a level adds or sends as a particle.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
