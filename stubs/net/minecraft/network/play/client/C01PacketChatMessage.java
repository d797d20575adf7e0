// Stand-in for the game's chat packet (not part of the mod).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C01PacketChatMessage implements Packet<Object> {
    private final String message;

    public C01PacketChatMessage(String message) {
        this.message = message;
    }

    public String func_149439_c() {
        return this.message;
    }
}
