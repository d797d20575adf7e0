// Stand-in for the game's flint and steel (not part of the mod): used on a block's face, it lights the air block there.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class ItemFlintAndSteel extends Item {
    @Override
    public boolean func_180614_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        BlockPos target = pos.func_177972_a(side);
        if (world.func_175623_d(target)) {
            world.func_175656_a(target, Blocks.field_150480_ab.func_176223_P());
        }
        return true;
    }
}
