// Stand-in for Minecraft's SoundEvents (the host): the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Each sound here is a plain id object that is never registered, unlike Minecraft, which registers
 * every vanilla sound event.
 */
public class SoundEvents {
    public static final SoundEvent f_11669_ = of("block.anvil.place");
    public static final SoundEvent f_11671_ = of("block.anvil.use");
    public static final SoundEvent f_11905_ = of("block.roots.hit");
    public static final SoundEvent f_11983_ = of("block.glass.break");
    public static final SoundEvent f_11998_ = of("block.grindstone.use");
    public static final SoundEvent f_12090_ = of("entity.lightning_bolt.thunder");
    public static final SoundEvent f_12308_ = of("entity.pillager.celebrate");
    public static final SoundEvent f_12313_ = of("entity.player.attack.crit");
    public static final SoundEvent f_12474_ = of("block.snow.break");
    public static final SoundEvent f_12479_ = of("entity.snow_golem.shoot");

    private static SoundEvent of(String name) {
        return new SoundEvent(new ResourceLocation("minecraft", name));
    }
}
