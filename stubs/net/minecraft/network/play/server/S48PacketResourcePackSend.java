// Stand-in for the game's resource pack offer from the server (not part of the mod).
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S48PacketResourcePackSend implements Packet<Object> {
    private final String url;
    private final String hash;

    public S48PacketResourcePackSend(String url, String hash) {
        this.url = url;
        this.hash = hash;
    }

    public String func_179783_a() {
        return this.url;
    }

    public String func_179784_b() {
        return this.hash;
    }
}
