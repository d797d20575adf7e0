// Stand-in for the game's world border (not part of the mod): a square of the given diameter around its centre.
package net.minecraft.world.border;

import net.minecraft.util.BlockPos;

public class WorldBorder {
    public double centerX;
    public double centerZ;
    public double diameter = 6.0E7;

    public boolean func_177746_a(BlockPos pos) {
        return pos.func_177958_n() + 1 > this.centerX - this.diameter / 2 && pos.func_177958_n() < this.centerX + this.diameter / 2
                && pos.func_177952_p() + 1 > this.centerZ - this.diameter / 2 && pos.func_177952_p() < this.centerZ + this.diameter / 2;
    }
}
