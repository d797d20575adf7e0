// Stand-in for the game's block list (not part of the mod): the blocks the mod names.
package net.minecraft.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.material.Material;

public class Blocks {
    private static final Map<String, Block> byName = new HashMap<>();
    public static final Block field_150350_a = register("air", new BlockAir());
    public static final Block field_150348_b = register("stone", new Block(Material.field_151576_e));
    public static final Block field_150355_j = register("water", new net.minecraft.block.BlockLiquid(Material.field_151586_h));
    public static final Block field_150353_l = register("lava", new net.minecraft.block.BlockLiquid(Material.field_151587_i));
    public static final Block field_150432_aD = register("ice", new Block(Material.field_151588_w));
    public static final Block field_150403_cj = register("packed_ice", new Block(Material.field_151598_x));
    public static final Block field_150431_aC = register("snow_layer", new Block(Material.field_151569_G));
    public static final Block field_180401_cv = register("barrier", new Block(Material.field_151576_e));
    public static final Block field_150480_ab = register("fire", new Block(Material.field_151581_o));

    private static Block register(String name, Block block) {
        byName.put(name, block);
        return block;
    }

    public static Block byName(String name) {
        return byName.get(name);
    }

    static {
        // Fire and bedrock are not registered by id here, unlike in the game.
        Block.func_176215_a(0, "air", field_150350_a);
        Block.func_176215_a(1, "stone", field_150348_b);
        Block.func_176215_a(9, "water", field_150355_j);
        Block.func_176215_a(11, "lava", field_150353_l);
        Block.func_176215_a(78, "snow_layer", field_150431_aC);
        Block.func_176215_a(79, "ice", field_150432_aD);
        Block.func_176215_a(166, "barrier", field_180401_cv);
        Block.func_176215_a(174, "packed_ice", field_150403_cj);
    }

    public static final Block field_150357_h = register("bedrock", new Block(Material.field_151576_e));
}
