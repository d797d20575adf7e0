// Stand-in for the game's player (not part of the mod).
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public boolean field_71083_bS;
    public int field_71076_b;
    public float field_71102_ce = 0.02F;
    private final String name;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    public boolean func_70608_bn() {
        return this.field_71083_bS;
    }

    public String func_70005_c_() {
        return this.name;
    }

    public float field_71109_bG;
    public net.minecraft.item.ItemStack field_71074_e;
    public net.minecraft.util.FoodStats foodStats = new net.minecraft.util.FoodStats();

    public boolean func_71039_bw() {
        return this.field_71074_e != null;
    }

    public net.minecraft.util.FoodStats func_71024_bL() {
        return this.foodStats;
    }
}
