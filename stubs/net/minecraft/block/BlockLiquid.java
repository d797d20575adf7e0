// Stand-in for the game's liquid block (not part of the mod).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLiquid extends Block {
    public BlockLiquid(Material material) {
        super(material);
    }
}
