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
// Stand-in for the game's ray hit (not part of the mod): a block with its face, or an entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    public Entity field_72308_g;
    public Vec3 field_72307_f;
    public EnumFacing field_178784_b;
    private BlockPos blockPos;

    public MovingObjectPosition(Vec3 hitVec, EnumFacing side, BlockPos pos) {
        this.field_72307_f = hitVec;
        this.field_178784_b = side;
        this.blockPos = pos;
    }

    public MovingObjectPosition(Entity entity) {
        this.field_72308_g = entity;
        this.field_72307_f = new Vec3(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    public BlockPos func_178782_a() {
        return this.blockPos;
    }
}
