// Stand-in for Minecraft's DifficultyInstance (the host): the local difficulty handed to a spawn; the flat test world has one.
package net.minecraft.world;

public class DifficultyInstance {
}
