// Stand-in for the game's facing (not part of the mod).
package net.minecraft.util;

/**
 * Holds only offsets, unlike the game's facing, which also carries names and axes.
 */
public enum EnumFacing {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x;
    private final int y;
    private final int z;

    EnumFacing(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_82601_c() {
        return this.x;
    }

    public int func_96559_d() {
        return this.y;
    }

    public int func_82599_e() {
        return this.z;
    }

    public EnumFacing func_176734_d() {
        return values()[this.ordinal() ^ 1];
    }

    public Vec3i func_176730_m() {
        return new Vec3i(this.x, this.y, this.z);
    }
}
