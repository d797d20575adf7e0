// Stand-in for the game's player (not part of the mod).
package net.minecraft.entity.player;

import net.minecraft.util.FoodStats;
import net.minecraft.item.ItemStack;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.inventory.Container;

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

    private com.mojang.authlib.GameProfile gameProfile;

    public com.mojang.authlib.GameProfile func_146103_bH() {
        if (this.gameProfile == null) {
            this.gameProfile = new com.mojang.authlib.GameProfile(java.util.UUID.nameUUIDFromBytes(
                    ("OfflinePlayer:" + this.name).getBytes(java.nio.charset.StandardCharsets.UTF_8)), this.name);
        }
        return this.gameProfile;
    }

    /** Copies the old player's inventory and health into this one, as on a respawn. */
    public void func_71049_a(EntityPlayer old, boolean keepEverything) {
        // keepEverything is ignored; the game copies health only when it is true.
        this.field_71071_by = old.field_71071_by;
        this.func_70606_j(old.func_110143_aJ());
    }

    public Container field_71069_bz = new ContainerPlayer(this.field_71071_by);
    public FoodStats field_71100_bB = new FoodStats();
    public ItemStack field_71074_e;

    public FoodStats func_71024_bL() {
        return this.field_71100_bB;
    }

    public boolean func_71039_bw() {
        return this.field_71074_e != null;
    }

    public ItemStack func_70694_bm() {
        return this.field_71071_by.func_70448_g();
    }

    @Override
    public float func_70047_e() {
        // Fixed here, unlike the game, which lowers it by 0.08 while sneaking and uses 0.2 while
        // sleeping.
        return 1.62F;
    }

    public float field_71109_bG;
    public FoodStats foodStats = new FoodStats();

    @Override
    public java.util.UUID func_110124_au() {
        return this.func_146103_bH().getId();
    }
}
