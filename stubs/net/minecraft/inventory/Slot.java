// Stand-in for the game's container slot (not part of the mod): a slot of the player's inventory, or one holding its own stack.
package net.minecraft.inventory;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
    private final InventoryPlayer inventory;
    private final int index;
    private ItemStack stack;

    public Slot(InventoryPlayer inventory, int index) {
        this.inventory = inventory;
        this.index = index;
    }

    public ItemStack func_75211_c() {
        return this.inventory == null ? this.stack : this.inventory.func_70301_a(this.index);
    }

    public void func_75215_d(ItemStack stack) {
        if (this.inventory == null) {
            this.stack = stack;
        } else {
            this.inventory.func_70299_a(this.index, stack);
        }
    }
}
