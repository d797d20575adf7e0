// Stand-in for the game's close-window packet (not part of the mod).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C0DPacketCloseWindow implements Packet<Object> {
    public int field_149556_a;

    public C0DPacketCloseWindow(int windowId) {
        this.field_149556_a = windowId;
    }
}
