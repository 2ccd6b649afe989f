// Stand-in for Minecraft's Items (the host): the vanilla items the mod puts on a horse.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42450_ = new Item(new Item.Properties());
    public static final Item f_42653_ = new Item(new Item.Properties());
}
