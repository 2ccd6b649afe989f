// Stand-in for Minecraft's ParticleType (the host): a kind of particle, known by its name.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    public final String name;

    public ParticleType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
