/*
 * Draws MountedBanditEntity with a HumanoidModel baked from ModelLayers.f_171162_ through
 * context.m_174023_, and gives every entity the same texture.
 */
package com.fenranex;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MountedBanditRenderer extends HumanoidMobRenderer<MountedBanditEntity, HumanoidModel<MountedBanditEntity>> {

    /**
     * Resolved under FenraNexMod.MODID and returned by m_5478_ whatever the entity's state.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation(FenraNexMod.MODID, "textures/entity/bandit.png");

    public MountedBanditRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(MountedBanditEntity entity) {
        return TEXTURE;
    }
}
