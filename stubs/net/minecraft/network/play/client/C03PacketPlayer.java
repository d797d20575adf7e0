// Stand-in for the game's player packets (not part of the mod).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C03PacketPlayer implements Packet<Object> {
    public double field_149479_a;
    public double field_149477_b;
    public double field_149478_c;
    public float field_149476_e;
    public float field_149473_f;
    public boolean field_149474_g;
    public boolean field_149480_h;
    public boolean field_149481_i;

    public C03PacketPlayer() {
    }

    public C03PacketPlayer(boolean onGround) {
        this.field_149474_g = onGround;
    }

    public boolean func_149465_i() {
        return this.field_149474_g;
    }

    public static class C04PacketPlayerPosition extends C03PacketPlayer {
        public C04PacketPlayerPosition(double x, double y, double z, boolean onGround) {
            this.field_149479_a = x;
            this.field_149477_b = y;
            this.field_149478_c = z;
            this.field_149474_g = onGround;
            this.field_149480_h = true;
        }
    }

    public static class C05PacketPlayerLook extends C03PacketPlayer {
        public C05PacketPlayerLook(float yaw, float pitch, boolean onGround) {
            this.field_149476_e = yaw;
            this.field_149473_f = pitch;
            this.field_149474_g = onGround;
            this.field_149481_i = true;
        }
    }

    public static class C06PacketPlayerPosLook extends C03PacketPlayer {
        public C06PacketPlayerPosLook(double x, double y, double z, float yaw, float pitch, boolean onGround) {
            this.field_149479_a = x;
            this.field_149477_b = y;
            this.field_149478_c = z;
            this.field_149476_e = yaw;
            this.field_149473_f = pitch;
            this.field_149474_g = onGround;
            this.field_149480_h = true;
            this.field_149481_i = true;
        }
    }
}
