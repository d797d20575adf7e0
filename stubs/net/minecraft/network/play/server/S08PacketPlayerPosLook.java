// Stand-in for the game's teleport packet (not part of the mod).
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

/**
 * Unlike the game's packet, this one has no relative-coordinate flags, so every value is absolute.
 */
public class S08PacketPlayerPosLook implements Packet<Object> {
    public double field_148940_a;
    public double field_148938_b;
    public double field_148939_c;
    public float field_148936_d;
    public float field_148937_e;

    public S08PacketPlayerPosLook(double x, double y, double z, float yaw, float pitch) {
        this.field_148940_a = x;
        this.field_148938_b = y;
        this.field_148939_c = z;
        this.field_148936_d = yaw;
        this.field_148937_e = pitch;
    }
}
