// Stand-in for the game's item (not part of the mod).
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;

public class Item {
    private static final List<Item> items = new ArrayList<>();

    public Item() {
        items.add(this);
    }

    public static int func_150891_b(Item item) {
        return items.indexOf(item);
    }

    public static Item func_150899_d(int id) {
        return id >= 0 && id < items.size() ? items.get(id) : null;
    }

    public float func_150893_a(ItemStack stack, Block block) {
        return 1.0F;
    }
}
