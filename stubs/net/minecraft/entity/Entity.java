// Stand-in for the game's entity (not part of the mod): position, motion and a simple move with gravity.
package net.minecraft.entity;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public boolean field_70122_E;
    public boolean field_70123_F;
    public boolean field_70124_G;
    public boolean field_70128_L;
    public float field_70143_R;
    public float field_70138_W = 0.6F;
    public int field_70173_aa;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    protected boolean sneaking;
    protected boolean sprinting;
    public boolean inWater;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public AxisAlignedBB func_174813_aQ() {
        double half = this.field_70130_N / 2.0;
        return new AxisAlignedBB(this.field_70165_t - half, this.field_70163_u, this.field_70161_v - half,
                this.field_70165_t + half, this.field_70163_u + this.field_70131_O, this.field_70161_v + half);
    }

    public boolean func_70093_af() {
        return this.sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean func_70051_ag() {
        return this.sprinting;
    }

    public void func_70031_b(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean func_70090_H() {
        return this.inWater;
    }

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }

    /** Moves by the given offsets; the world's solid blocks stop a fall and set onGround. */
    public void func_70091_d(double x, double y, double z) {
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        this.field_70165_t += x;
        this.field_70161_v += z;
        double ground = this.field_70170_p == null ? Double.NEGATIVE_INFINITY : this.field_70170_p.groundBelow(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        double newY = this.field_70163_u + y;
        if (newY <= ground) {
            if (y < 0) {
                this.field_70143_R = 0.0F;
            }
            this.field_70163_u = ground;
            this.field_70122_E = true;
            this.field_70124_G = true;
        } else {
            if (y < 0) {
                this.field_70143_R -= (float) y;
            }
            this.field_70163_u = newY;
            this.field_70122_E = false;
            this.field_70124_G = false;
        }
    }

    public float func_70032_d(Entity other) {
        double dx = this.field_70165_t - other.field_70165_t;
        double dy = this.field_70163_u - other.field_70163_u;
        double dz = this.field_70161_v - other.field_70161_v;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public void func_145747_a(IChatComponent component) {
    }

    public void func_70071_h_() {
    }

    public boolean field_70145_X;
}
