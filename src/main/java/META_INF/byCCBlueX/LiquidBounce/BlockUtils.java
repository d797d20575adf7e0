package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;

import java.util.function.Predicate;

/**
 * The blocks of the player's world.
 */
public final class BlockUtils {
    private static final Minecraft mc = Minecraft.func_71410_x();

    private BlockUtils() {
    }

    public static Block getBlock(final BlockPos pos) {
        return mc.field_71441_e.func_180495_p(pos).func_177230_c();
    }

    public static Material getMaterial(final BlockPos pos) {
        return getBlock(pos).func_149688_o();
    }

    public static boolean isSolid(final BlockPos pos) {
        return getMaterial(pos).func_76220_a();
    }

    public static String getBlockName(final int id) {
        return Block.func_149729_e(id).func_149732_F();
    }

    /** Whether the block at the position can be clicked: the crosshair can hit it and it lies inside the world border. */
    public static boolean isClickable(final BlockPos pos) {
        return getBlock(pos).func_176209_a(mc.field_71441_e.func_180495_p(pos), false)
                && mc.field_71441_e.func_175723_af().func_177746_a(pos);
    }

    public static boolean isLoaded(final BlockPos pos) {
        return mc.field_71441_e.func_175667_e(pos);
    }

    /** Whether a block whose position lies in the box passes the test. */
    public static boolean anyBlockMatches(final AxisAlignedBB box, final Predicate<Block> test) {
        for (int x = (int) Math.floor(box.field_72340_a); x <= (int) Math.floor(box.field_72336_d); x++) {
            for (int y = (int) Math.floor(box.field_72338_b); y <= (int) Math.floor(box.field_72337_e); y++) {
                for (int z = (int) Math.floor(box.field_72339_c); z <= (int) Math.floor(box.field_72334_f); z++) {
                    if (test.test(getBlock(new BlockPos(x, y, z)))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
