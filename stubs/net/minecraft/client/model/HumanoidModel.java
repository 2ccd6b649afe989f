// Stand-in for Minecraft's HumanoidModel (the host): the two-armed, two-legged body model.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
    public final ModelPart root;

    public HumanoidModel(ModelPart root) {
        this.root = root;
    }
}
