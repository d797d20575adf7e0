// Stand-in for the game's block item (not part of the mod): placing it puts its block in the world.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    public final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
    }

    public Block func_179223_d() {
        return this.field_150939_a;
    }

    /** Used on a block's face, it places its block next to that face where there is air. */
    @Override
    public boolean func_180614_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        BlockPos target = pos.func_177972_a(side);
        if (stack.field_77994_a <= 0 || !world.func_175623_d(target)) {
            return false;
        }
        world.func_175656_a(target, this.field_150939_a.func_176223_P());
        stack.field_77994_a--;
        return true;
    }
}
