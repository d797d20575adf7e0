// Stand-in for the game's block position (not part of the mod).
package net.minecraft.util;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos func_177982_a(int x, int y, int z) {
        return new BlockPos(this.func_177958_n() + x, this.func_177956_o() + y, this.func_177952_p() + z);
    }

    public BlockPos func_177984_a() {
        return this.func_177981_b(1);
    }

    public BlockPos func_177981_b(int n) {
        return this.func_177982_a(0, n, 0);
    }

    public BlockPos func_177977_b() {
        return this.func_177979_c(1);
    }

    public BlockPos func_177979_c(int n) {
        return this.func_177982_a(0, -n, 0);
    }

    /**
     * Only another BlockPos can be equal here, while the game's Vec3i equality accepts any Vec3i
     * with the same coordinates.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof BlockPos && ((BlockPos) other).func_177958_n() == this.func_177958_n() && ((BlockPos) other).func_177956_o() == this.func_177956_o()
                && ((BlockPos) other).func_177952_p() == this.func_177952_p();
    }

    @Override
    public int hashCode() {
        return (this.func_177956_o() + this.func_177952_p() * 31) * 31 + this.func_177958_n();
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + this.func_177958_n() + ", y=" + this.func_177956_o() + ", z=" + this.func_177952_p() + "}";
    }

    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

    public BlockPos func_177972_a(EnumFacing facing) {
        return this.func_177982_a(facing.func_82601_c(), facing.func_96559_d(), facing.func_82599_e());
    }
}
