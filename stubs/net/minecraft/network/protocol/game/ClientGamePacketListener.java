// Stand-in for Minecraft's ClientGamePacketListener (the host): the client side that game packets are handled in.
package net.minecraft.network.protocol.game;

import net.minecraft.world.level.Level;

public interface ClientGamePacketListener {
    Level level();
}
