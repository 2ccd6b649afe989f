// Stand-in for Minecraft's UseAnim (the host): the pose while an item is in use.
package net.minecraft.world.item;

public enum UseAnim {
    NONE, BOW
}
