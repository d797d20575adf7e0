// Stand-in for the game's resource pack answer (not part of the mod).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C19PacketResourcePackStatus implements Packet<Object> {
    public final String field_179720_a;
    public final Action field_179719_b;

    public C19PacketResourcePackStatus(String hash, Action status) {
        this.field_179720_a = hash;
        this.field_179719_b = status;
    }

    public enum Action {
        SUCCESSFULLY_LOADED, DECLINED, FAILED_DOWNLOAD, ACCEPTED
    }
}
