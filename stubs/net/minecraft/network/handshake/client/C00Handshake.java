// Stand-in for the game's handshake packet (not part of the mod).
package net.minecraft.network.handshake.client;

import net.minecraft.network.Packet;

public class C00Handshake implements Packet<Object> {
    public int field_149600_a;
    public String field_149598_b;
    public int field_149599_c;

    public C00Handshake(int version, String ip, int port) {
        this.field_149600_a = version;
        this.field_149598_b = ip;
        this.field_149599_c = port;
    }
}
