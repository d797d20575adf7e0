// Stand-in for the game's connection (not part of the mod): no network; a packet that is sent or received passes the
// client's event bus first, as the game's hook does, and what is sent is kept.
package net.minecraft.client.network;

import META_INF.byCCBlueX.LiquidBounce.ClientCore;
import META_INF.byCCBlueX.LiquidBounce.PacketEvent;
import net.minecraft.network.Packet;

import java.util.ArrayList;
import java.util.List;

public class NetHandlerPlayClient {
    public final List<Packet<?>> sentPackets = new ArrayList<>();
    public final List<Packet<?>> receivedPackets = new ArrayList<>();

    public void func_147297_a(Packet<?> packet) {
        if (!cancelled(packet)) {
            this.sentPackets.add(packet);
        }
    }

    /** A packet from the server. */
    public void receive(Packet<?> packet) {
        if (!cancelled(packet)) {
            this.receivedPackets.add(packet);
        }
    }

    private static boolean cancelled(Packet<?> packet) {
        if (ClientCore.instance.eventBus == null) {
            return false;
        }
        PacketEvent event = new PacketEvent(packet);
        ClientCore.instance.eventBus.callEvent(event);
        try {
            return event.isCancelled();
        } catch (Throwable throwable) {
            throw new IllegalStateException(throwable);
        }
    }

    /** The server's player list, by player id. */
    public final java.util.Map<java.util.UUID, NetworkPlayerInfo> playerInfoMap = new java.util.HashMap<>();

    public NetworkPlayerInfo func_175102_a(java.util.UUID id) {
        return this.playerInfoMap.get(id);
    }
}
