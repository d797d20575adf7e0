// Stand-in for the game's item list (not part of the mod): the items the mod names.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemFlintAndSteel;

public class Items {
    public static final Item field_151033_d = new ItemFlintAndSteel();
    public static final Item field_151009_A = new Item();
    public static final Item field_151129_at = new ItemBucket();
    /**
     * Only one number is passed here, with no material, unlike the game's armour items, each of
     * which has a material such as leather or diamond.
     */
    public static final Item field_151024_Q = new ItemArmor(0);
    public static final Item field_151027_R = new ItemArmor(1);
    public static final Item field_151026_S = new ItemArmor(2);
    public static final Item field_151021_T = new ItemArmor(3);
    public static final Item field_151020_U = new ItemArmor(0);
    public static final Item field_151023_V = new ItemArmor(1);
    public static final Item field_151022_W = new ItemArmor(2);
    public static final Item field_151029_X = new ItemArmor(3);
    public static final Item field_151028_Y = new ItemArmor(0);
    public static final Item field_151030_Z = new ItemArmor(1);
    public static final Item field_151165_aa = new ItemArmor(2);
    public static final Item field_151167_ab = new ItemArmor(3);
    public static final Item field_151161_ac = new ItemArmor(0);
    public static final Item field_151163_ad = new ItemArmor(1);
    public static final Item field_151173_ae = new ItemArmor(2);
    public static final Item field_151175_af = new ItemArmor(3);
    public static final Item field_151169_ag = new ItemArmor(0);
    public static final Item field_151171_ah = new ItemArmor(1);
    public static final Item field_151149_ai = new ItemArmor(2);
    public static final Item field_151151_aj = new ItemArmor(3);
    public static final Item field_179565_cj = Item.register("armor_stand", new Item());
}
