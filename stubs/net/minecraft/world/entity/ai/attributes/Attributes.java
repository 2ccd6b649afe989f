// Stand-in for Minecraft's Attributes (the host): the attributes the mod sets, with plain defaults.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("max_health", 20.0);
    public static final Attribute f_22277_ = new Attribute("follow_range", 16.0);
    public static final Attribute f_22279_ = new Attribute("movement_speed", 0.25);
    public static final Attribute f_22281_ = new Attribute("attack_damage", 2.0);
}
