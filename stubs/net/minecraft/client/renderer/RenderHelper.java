// Stand-in for the game's lighting helper (not part of the mod): nothing is drawn.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74519_b() {
    }

// Stand-in for the game's lighting helper (not part of the mod): nothing is drawn here.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74518_a() {
    }
}
