// Stand-in for the game's vine (not part of the mod).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockVine extends Block {
    public BlockVine() {
        super(Material.field_151582_l);
    }
}
