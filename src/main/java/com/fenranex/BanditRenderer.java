/*
 * Draws every BanditEntity with a standard humanoid model and one fixed texture. The renderer
 * ignores the entity passed to it when choosing that texture.
 */
package com.fenranex;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BanditRenderer extends HumanoidMobRenderer<BanditEntity, HumanoidModel<BanditEntity>> {
    /**
     * Resolves to textures/entity/bandit.png under the MODID namespace, so the asset must sit at
     * exactly that path.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation(FenraNexMod.MODID, "textures/entity/bandit.png");

    public BanditRenderer(EntityRendererProvider.Context context) {
        // The model is built from the ModelLayers.f_171162_ layer, and 0.5f is the shadow radius
        // that HumanoidMobRenderer takes.
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(BanditEntity entity) {
        return TEXTURE;
    }
}
