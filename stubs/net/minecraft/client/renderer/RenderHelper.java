// Stand-in for the game's lighting helper (not part of the mod): nothing is drawn.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74519_b() {
    }

    public static void func_74518_a() {
    }
}
