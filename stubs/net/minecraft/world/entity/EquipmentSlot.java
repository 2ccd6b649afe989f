// Stand-in for Minecraft's EquipmentSlot (the host).
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND
}
