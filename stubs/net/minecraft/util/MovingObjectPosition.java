// Stand-in for the game's ray-trace result (not part of the mod): what the crosshair is on.
package net.minecraft.util;

public class MovingObjectPosition {
    public Vec3 field_72307_f;
    public EnumFacing field_178784_b;
    private final BlockPos blockPos;

    public MovingObjectPosition(Vec3 hitVec, EnumFacing facing, BlockPos blockPos) {
        this.field_72307_f = hitVec;
        this.field_178784_b = facing;
        this.blockPos = blockPos;
    }

    public BlockPos func_178782_a() {
        return this.blockPos;
    }
}
