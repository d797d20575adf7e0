// Stand-in for the game's held-slot packet (not part of the mod).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C09PacketHeldItemChange implements Packet<Object> {
    private final int slotId;

    public C09PacketHeldItemChange(int slotId) {
        this.slotId = slotId;
    }

    public int func_149614_c() {
        return this.slotId;
    }
}
