// Stand-in for Minecraft's StatType (the host): a family of statistics, one per item.
package net.minecraft.stats;

public record StatType<T>(String name) {
    public Stat<T> m_12902_(T value) {
        return new Stat<>(this, value);
    }
}
