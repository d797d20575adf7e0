package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

/**
 * The player starts to break a block: the block's position and the face that was clicked.
 */
public final class ClickBlockEvent extends ClientBase {
    private final BlockPos clickedBlock;
    private final EnumFacing enumFacing;

    public ClickBlockEvent(final BlockPos clickedBlock, final EnumFacing enumFacing) {
        this.clickedBlock = clickedBlock;
        this.enumFacing = enumFacing;
    }

    public BlockPos getClickedBlock() {
        return this.clickedBlock;
    }

    public EnumFacing getEnumFacing() {
        return this.enumFacing;
    }
}
