// Stand-in for Forge's NetworkHooks (the host): the spawn packet that rebuilds a modded entity in a client level.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;

public class NetworkHooks {
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        double x = entity.m_20185_(), y = entity.m_20186_(), z = entity.m_20189_();
        float yRot = entity.m_146908_(), xRot = entity.m_146909_();
        return listener -> {
            Entity copy = entity.m_6095_().m_20615_(listener.level());
            copy.m_7678_(x, y, z, yRot, xRot);
            listener.level().m_7967_(copy);
        };
    }
}
