// Stand-in for the game's digging packet (not part of the mod).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

public class C07PacketPlayerDigging implements Packet<Object> {
    private final Action status;
    private final BlockPos position;
    private final EnumFacing facing;

    public C07PacketPlayerDigging(Action status, BlockPos position, EnumFacing facing) {
        this.status = status;
        this.position = position;
        this.facing = facing;
    }

    public Action func_180762_c() {
        return this.status;
    }

    public BlockPos func_179715_a() {
        return this.position;
    }

    public EnumFacing func_179714_b() {
        return this.facing;
    }

    public enum Action {
        START_DESTROY_BLOCK, ABORT_DESTROY_BLOCK, STOP_DESTROY_BLOCK, DROP_ALL_ITEMS, DROP_ITEM, RELEASE_USE_ITEM
    }
}
