// Stand-in for Minecraft's ModelPart (the host): a baked model, known by the layer it came from.
package net.minecraft.client.model.geom;

public record ModelPart(ModelLayerLocation layer) {
}
