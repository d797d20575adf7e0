// Stand-in for the game's block (not part of the mod): solidity, bounds and material as plain state.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class Block {
    protected final Material field_149764_J;
    private final IBlockState defaultState = () -> this;
    protected double field_149759_B = 0.0;
    protected double field_149760_C = 0.0;
    protected double field_149754_D = 0.0;
    protected double field_149755_E = 1.0;
    protected double field_149756_F = 1.0;
    protected double field_149757_G = 1.0;
    protected boolean field_149785_s;
    public float field_149765_K = 0.6F;

    public Block(Material material) {
        this.field_149764_J = material;
    }

    public IBlockState func_176223_P() {
        return this.defaultState;
    }

    public Material func_149688_o() {
        return this.field_149764_J;
    }

    public boolean isSolid() {
        return this.field_149764_J.func_76220_a();
    }

    public double func_149704_x() {
        return this.field_149759_B;
    }

    public double func_149665_z() {
        return this.field_149760_C;
    }

    public double func_149706_B() {
        return this.field_149754_D;
    }

    public double func_149753_y() {
        return this.field_149755_E;
    }

    public double func_149669_A() {
        return this.field_149756_F;
    }

    public double func_149693_C() {
        return this.field_149757_G;
    }

    public boolean func_149751_l() {
        return this.field_149785_s;
    }

    public boolean func_149686_d() {
        return this.isSolid();
    }

    public static Block func_149684_b(String name) {
        return net.minecraft.init.Blocks.byName(name);
    }

    private static final java.util.Map<Integer, Block> blocksById = new java.util.HashMap<>();
    private String localizedName = "";

    /** Registers a block under its id and name, as the game's block registry does. */
    public static void func_176215_a(int id, String name, Block block) {
        blocksById.put(id, block);
        block.localizedName = name;
    }

    public static Block func_149729_e(int id) {
        return blocksById.get(id);
    }

    public static int func_149682_b(Block block) {
        for (java.util.Map.Entry<Integer, Block> entry : blocksById.entrySet()) {
            if (entry.getValue() == block) {
                return entry.getKey();
            }
        }
        return -1;
    }

    public String func_149732_F() {
        return this.localizedName;
    }

    public void func_180654_a(net.minecraft.world.IBlockAccess world, net.minecraft.util.BlockPos pos) {
    }

    public net.minecraft.util.AxisAlignedBB func_180646_a(net.minecraft.world.World world, net.minecraft.util.BlockPos pos) {
        return new net.minecraft.util.AxisAlignedBB(pos.func_177958_n() + this.field_149759_B, pos.func_177956_o() + this.field_149760_C,
                pos.func_177952_p() + this.field_149754_D, pos.func_177958_n() + this.field_149755_E,
                pos.func_177956_o() + this.field_149756_F, pos.func_177952_p() + this.field_149757_G);
    }

    /** Whether the crosshair can hit this block: not air, and a liquid only when asked. */
    public boolean func_176209_a(net.minecraft.block.state.IBlockState state, boolean hitIfLiquid) {
        return this.field_149764_J != net.minecraft.block.material.Material.field_151579_a
                && (hitIfLiquid || !this.field_149764_J.func_76224_d());
    }
}
