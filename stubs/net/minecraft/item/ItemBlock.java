// Stand-in for the game's block item (not part of the mod): placing it puts its block in the world.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    public final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
    }

    public Block func_179223_d() {
        return this.field_150939_a;
    }
}
