// Stand-in for the game's GL state cache (not part of the mod): nothing is drawn here, so the calls keep no state.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static void func_179094_E() {
    }

    public static void func_179121_F() {
    }

    public static void func_179109_b(float x, float y, float z) {
    }

    public static void func_179117_G() {
    }
}
