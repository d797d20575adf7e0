// Stand-in for the game's GL state cache (not part of the mod): nothing is drawn here, so each call does nothing.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static void func_179147_l() {
    }

    public static void func_179084_k() {
    }

    public static void func_179120_a(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
    }

    public static void func_179090_x() {
    }

    public static void func_179098_w() {
    }

    public static void func_179132_a(boolean flag) {
    }

    public static void func_179117_G() {
    }

    public static void func_179141_d() {
    }

    public static void func_179094_E() {
    }

    public static void func_179121_F() {
    }

    public static void func_179123_a() {
    }

    public static void func_179099_b() {
    }
}
