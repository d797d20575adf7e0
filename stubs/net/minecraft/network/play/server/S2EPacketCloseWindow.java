// Stand-in for the game's close-window packet from the server (not part of the mod).
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S2EPacketCloseWindow implements Packet<Object> {
    public int field_148896_a;

    public S2EPacketCloseWindow(int windowId) {
        this.field_148896_a = windowId;
    }
}
