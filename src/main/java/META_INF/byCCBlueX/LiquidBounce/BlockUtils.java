package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.util.BlockPos;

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
}
