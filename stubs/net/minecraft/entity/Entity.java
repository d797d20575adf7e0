// Stand-in for the game's entity (not part of the mod): position, motion and a simple move with gravity.
package net.minecraft.entity;

import net.minecraft.util.Vec3;
import net.minecraft.util.BlockPos;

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

    /** Moves by the given offsets; the world's solid blocks under the entity's box stop a fall and set onGround. */
    public void func_70091_d(double x, double y, double z) {
        // The previous position is set on each move here, whereas the game sets it in its per-tick
        // update and not in moveEntity.
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        this.field_70165_t += x;
        // X and z pass through blocks here and only a fall is stopped, unlike the game's
        // moveEntity, which collides on every axis and steps up.
        this.field_70161_v += z;
        double ground = this.field_70170_p == null ? Double.NEGATIVE_INFINITY : this.field_70170_p.groundBelow(this.func_174813_aQ());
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

    /**
     * Empty, so nothing ticks, unlike the game, where this runs the entity's per-tick update.
     */
    public void func_70071_h_() {
    }

    /** Whether the entity's head is inside the material: here, water while it is in water. */
    public boolean func_70055_a(net.minecraft.block.material.Material material) {
        return material == net.minecraft.block.material.Material.field_151586_h && this.inWater;
    }

    public boolean field_70134_J;
    public float field_70140_Q;
    public float field_82151_R;
    public Entity field_70154_o;

    /** Whether the block at the entity's feet is lava. */
    public boolean func_180799_ab() {
        return this.materialAt(this.field_70163_u) == net.minecraft.block.material.Material.field_151587_i;
    }

    private net.minecraft.block.material.Material materialAt(double y) {
        if (this.field_70170_p == null) {
            return net.minecraft.block.material.Material.field_151579_a;
        }
        return this.field_70170_p.func_180495_p(new net.minecraft.util.BlockPos(this.field_70165_t, y, this.field_70161_v)).func_177230_c().func_149688_o();
    }

    /** The horizontal facing of the entity's yaw. */
    public net.minecraft.util.EnumFacing func_174811_aO() {
        net.minecraft.util.EnumFacing[] horizontals = {net.minecraft.util.EnumFacing.SOUTH, net.minecraft.util.EnumFacing.WEST,
                net.minecraft.util.EnumFacing.NORTH, net.minecraft.util.EnumFacing.EAST};
        return horizontals[(int) Math.floor(this.field_70177_z * 4.0F / 360.0F + 0.5) & 3];
    }

    private static int nextEntityId;
    private int entityId = nextEntityId++;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    public boolean field_70145_X;

    public float func_70047_e() {
        return this.field_70131_O * 0.85F;
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = this.field_70142_S = this.field_70165_t = x;
        this.field_70167_r = this.field_70137_T = this.field_70163_u = y;
        this.field_70166_s = this.field_70136_U = this.field_70161_v = z;
        this.field_70126_B = this.field_70177_z = yaw;
        this.field_70127_C = this.field_70125_A = pitch;
    }

    public void func_82149_j(Entity other) {
        this.func_70080_a(other.field_70165_t, other.field_70163_u, other.field_70161_v, other.field_70177_z, other.field_70125_A);
    }

    public int func_145782_y() {
        return this.entityId;
    }

    public void func_145769_d(int id) {
        this.entityId = id;
    }
    public int field_70151_c;

    /** The squared distance from the entity's position to the block position's corner. */
    public double func_174818_b(BlockPos pos) {
        double dx = pos.func_177958_n() - this.field_70165_t;
        double dy = pos.func_177956_o() - this.field_70163_u;
        double dz = pos.func_177952_p() - this.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    public Vec3 func_174824_e(float partialTicks) {
        // partialTicks is ignored; the game interpolates from the previous position unless it is
        // 1.
        return new Vec3(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v);
    }

    public BlockPos func_180425_c() {
        return new BlockPos(this.field_70165_t, this.field_70163_u + 0.5, this.field_70161_v);
    }

    public float func_70111_Y() {
        return 0.1F;
    }

    public boolean func_70027_ad() {
        return this.field_70151_c > 0;
    }

    public boolean func_70067_L() {
        return false;
    }

    public boolean func_70089_S() {
        return !this.field_70128_L;
    }

    public boolean invisible;

    public boolean func_82150_aj() {
        return this.invisible;
    }

    public void func_70634_a(double x, double y, double z) {
        this.func_70107_b(x, y, z);
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
    }

    public boolean canRiderInteract() {
        return false;
    }

    private final java.util.UUID uniqueId = java.util.UUID.randomUUID();

    public boolean func_70115_ae() {
        return this.field_70154_o != null;
    }

    public String func_70005_c_() {
        // A fixed string here, unlike the game, which gives the custom name or the entity type's
        // translated name.
        return "entity";
    }

    public java.util.UUID func_110124_au() {
        return this.uniqueId;
    }
}
