// Stand-in for the game's GL state cache (not part of the mod): nothing is drawn, so each call does nothing.
package net.minecraft.client.renderer;

/**
 * The game's version sets and caches OpenGL state in these calls; here none of the arguments is
 * read.
 */
public class GlStateManager {
    public static void func_179094_E() {
    }

    public static void func_179121_F() {
    }

    public static void func_179152_a(float x, float y, float z) {
    }

    public static void func_179109_b(float x, float y, float z) {
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    public static void func_179117_G() {
    }

    public static void func_179142_g() {
    }

    public static void func_179101_C() {
    }

    public static void func_179138_g(int unit) {
    }

    public static void func_179090_x() {
    }

    public static void func_179129_p() {
    }

    public static void func_179141_d() {
    }

    public static void func_179084_k() {
    }

    public static void func_179140_f() {
    }
    public static void func_179147_l() {
    }

    public static void func_179120_a(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
    }

    public static void func_179098_w() {
    }

    public static void func_179132_a(boolean flag) {
    }

    public static void func_179123_a() {
    }

    public static void func_179099_b() {
    }
}
