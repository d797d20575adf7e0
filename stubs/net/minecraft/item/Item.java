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

    /** The item used on a block's face; a plain item does nothing there. */
    public boolean func_180614_a(ItemStack stack, net.minecraft.entity.player.EntityPlayer player, net.minecraft.world.World world,
            net.minecraft.util.BlockPos pos, net.minecraft.util.EnumFacing side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public float func_150893_a(ItemStack stack, Block block) {
        return 1.0F;
    }

    /** The game's item registry: items by their resource name. */
    public static final net.minecraft.util.RegistryNamespaced<net.minecraft.util.ResourceLocation, Item> field_150901_e = new net.minecraft.util.RegistryNamespaced<>();
    private String name = "item";

    public static Item register(String name, Item item) {
        item.name = name;
        field_150901_e.func_82595_a(new net.minecraft.util.ResourceLocation(name), item);
        return item;
    }

    public String func_77653_i(ItemStack stack) {
        return this.name;
    }
}
