// Stand-in for the game's item renderer (not part of the mod): nothing is drawn.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;

public class RenderItem {
    public void func_175042_a(ItemStack stack, int x, int y) {
    }

    public void func_175030_a(FontRenderer font, ItemStack stack, int x, int y) {
    }
}
