// Stand-in for the game's ray-trace result (not part of the mod): what the crosshair is on.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    public Vec3 field_72307_f;
    public EnumFacing field_178784_b;
    private BlockPos blockPos;

    public MovingObjectPosition(Vec3 hitVec, EnumFacing facing, BlockPos blockPos) {
        this.field_72307_f = hitVec;
        this.field_178784_b = facing;
        this.blockPos = blockPos;
    }

    public BlockPos func_178782_a() {
        return this.blockPos;
    }
    public Entity field_72308_g;

    public MovingObjectPosition(Entity entity) {
        this.field_72308_g = entity;
        this.field_72307_f = new Vec3(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }
}
