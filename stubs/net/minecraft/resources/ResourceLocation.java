// Stand-in for Minecraft's ResourceLocation (the host): a namespaced id such as fenranex:bandit.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
