// Stand-in for the game's entity action packet (not part of the mod).
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;

import net.minecraft.network.Packet;

public class C0BPacketEntityAction implements Packet<Object> {
    private final Entity entity;
    private final Action action;

    public C0BPacketEntityAction(Entity entity, Action action) {
        this.entity = entity;
        this.action = action;
    }

    public Action func_180764_b() {
        return this.action;
    }

    public enum Action {
        START_SNEAKING, STOP_SNEAKING, STOP_SLEEPING, START_SPRINTING, STOP_SPRINTING, RIDING_JUMP, OPEN_INVENTORY
    }
}
