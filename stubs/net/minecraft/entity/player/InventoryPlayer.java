// Stand-in for the game's player inventory (not part of the mod).
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70301_a(int slot) {
        return slot < this.field_70462_a.length ? this.field_70462_a[slot] : this.field_70460_b[slot - this.field_70462_a.length];
    }

    public ItemStack func_70448_g() {
        // No check that the slot is 0 to 8, unlike the game, which gives null outside the hotbar.
        return this.field_70462_a[this.field_70461_c];
    }

    public ItemStack func_70440_f(int slot) {
        return this.field_70460_b[slot];
    }

    public void func_70299_a(int slot, ItemStack stack) {
        if (slot < this.field_70462_a.length) {
            this.field_70462_a[slot] = stack;
        } else {
            this.field_70460_b[slot - this.field_70462_a.length] = stack;
        }
    }
}
