// Stand-in for the game's living entity (not part of the mod).
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    private float health = 20.0F;
    public int field_70737_aN;
    public float field_70702_br;
    public float field_70701_bs;
    public float field_70759_as;
    public float field_70761_aq;
    public boolean field_70703_bu;
    public float field_70747_aH = 0.02F;

    public EntityLivingBase(World world) {
        super(world);
    }

    public float func_110143_aJ() {
        return this.health;
    }

    public void func_70606_j(float health) {
        // Not clamped to between zero and the maximum as in the game, and zero or less marks the
        // entity dead at once.
        this.health = health;
        if (health <= 0.0F) {
            this.field_70128_L = true;
        }
    }

    public float func_110138_aP() {
        // Fixed at 20, unlike the game, which reads the max health attribute.
        return 20.0F;
    }

    public boolean func_70089_S() {
        return !this.field_70128_L && this.health > 0.0F;
    }

    public void func_70664_aZ() {
        // No jump boost potion adds to this, unlike the game.
        this.field_70181_x = 0.42F;
        if (this.func_70051_ag()) {
            float yaw = this.field_70177_z * 0.017453292F;
            this.field_70159_w -= Math.sin(yaw) * 0.2F;
            this.field_70179_y += Math.cos(yaw) * 0.2F;
        }
    }

    public boolean func_70617_f_() {
        if (this.field_70170_p == null) {
            return false;
        }
        net.minecraft.block.Block block = this.field_70170_p.func_180495_p(new net.minecraft.util.BlockPos(
                this.field_70165_t, this.field_70163_u, this.field_70161_v)).func_177230_c();
        return block instanceof net.minecraft.block.BlockLadder || block instanceof net.minecraft.block.BlockVine;
    }

    public float field_70758_at;

    public float field_70726_aT;
    protected final java.util.Map<Integer, net.minecraft.potion.PotionEffect> activePotions = new java.util.HashMap<>();

    public boolean func_70644_a(net.minecraft.potion.Potion potion) {
        return this.activePotions.containsKey(potion.field_76415_H);
    }

    public net.minecraft.potion.PotionEffect func_70660_b(net.minecraft.potion.Potion potion) {
        return this.activePotions.get(potion.field_76415_H);
    }

    public void func_70690_d(net.minecraft.potion.PotionEffect effect) {
        this.activePotions.put(effect.func_76456_a(), effect);
    }

    public void func_70618_n(int potionId) {
        this.activePotions.remove(potionId);
    }

    public boolean func_82165_m(int potionId) {
        return this.activePotions.containsKey(potionId);
    }

    public boolean field_82175_bq;

    public void func_71038_i() {
        this.field_82175_bq = true;
    }

    @Override
    public boolean func_70067_L() {
        return !this.field_70128_L;
    }
}
