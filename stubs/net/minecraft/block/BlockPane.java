// Stand-in for the game's pane block (not part of the mod).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockPane extends Block {
    public BlockPane() {
        super(Material.field_151576_e);
    }
}
