// Stand-in for the game's font renderer (not part of the mod): nothing is drawn; a character is 6 pixels wide.
package net.minecraft.client.gui;

public class FontRenderer {
    public int field_78288_b = 9;

    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return x + this.func_78256_a(text);
    }

    public int func_175063_a(String text, float x, float y, int color) {
        return (int) x + this.func_78256_a(text);
    }

    public int func_175065_a(String text, float x, float y, int color, boolean shadow) {
        return (int) x + this.func_78256_a(text);
    }
}
