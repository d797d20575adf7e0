// Stand-in for the game's block material (not part of the mod).
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, false);
    public static final Material field_151576_e = new Material(true, false);
    public static final Material field_151586_h = new Material(false, true);
    public static final Material field_151587_i = new Material(false, true);
    public static final Material field_151569_G = new Material(false, false);
    public static final Material field_151581_o = new Material(false, false);
    private final boolean solid;
    private final boolean liquid;

    public Material(boolean solid, boolean liquid) {
        this.solid = solid;
        this.liquid = liquid;
    }

    public boolean func_76220_a() {
        return this.solid;
    }

    public boolean func_76224_d() {
        return this.liquid;
    }
    public static final Material field_151588_w = new Material(true, false);
    public static final Material field_151598_x = new Material(true, false);

    public static final Material field_151594_q = new Material(false, false);
    public static final Material field_151582_l = new Material(false, false);
}
