// Stand-in for the game's entity action packet (not part of the mod).
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;

public class C0BPacketEntityAction implements Packet<Object> {
    public Entity entity;
    public Action field_149515_b;

    public C0BPacketEntityAction(Entity entity, Action action) {
        this.entity = entity;
        this.field_149515_b = action;
    }

    public Action func_180764_b() {
        return this.field_149515_b;
    }

    public enum Action {
        START_SNEAKING,
        STOP_SNEAKING
    }
}
