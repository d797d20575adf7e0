// Stand-in for the game's world renderer (not part of the mod): nothing is drawn here.
package net.minecraft.client.renderer;

import net.minecraft.util.AxisAlignedBB;

public class RenderGlobal {
    public static void func_181561_a(AxisAlignedBB box) {
    }
}
