// Stand-in for the game's text field (not part of the mod): text, focus and typing as plain state.
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
    private final int id;
    public int field_146209_f;
    public int field_146210_g;
    public int field_146218_h;
    public int field_146219_i;
    private String text = "";
    private int maxLength = 32;
    private boolean focused;

    public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height) {
        this.id = id;
        this.field_146209_f = x;
        this.field_146210_g = y;
        this.field_146218_h = width;
        this.field_146219_i = height;
    }

    public String func_146179_b() {
        return this.text;
    }

    public void func_146180_a(String text) {
        this.text = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
    }

    public void func_146203_f(int maxLength) {
        this.maxLength = maxLength;
    }

    public boolean func_146206_l() {
        return this.focused;
    }

    public void func_146195_b(boolean focused) {
        this.focused = focused;
    }

    /** Typing into a focused field: backspace (14) deletes, printable characters are appended. */
    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!this.focused) {
            return false;
        }
        if (keyCode == 14) {
            if (!this.text.isEmpty()) {
                this.text = this.text.substring(0, this.text.length() - 1);
            }
        } else if (typedChar >= ' ' && typedChar != 127) {
            this.func_146180_a(this.text + typedChar);
        } else {
            return false;
        }
        return true;
    }

    public void func_146192_a(int mouseX, int mouseY, int mouseButton) {
        this.focused = mouseX >= this.field_146209_f && mouseX < this.field_146209_f + this.field_146218_h
                && mouseY >= this.field_146210_g && mouseY < this.field_146210_g + this.field_146219_i;
    }

    public void func_146194_f() {
    }

    public void func_146178_a() {
    }
}
