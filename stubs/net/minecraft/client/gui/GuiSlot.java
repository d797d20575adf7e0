// Stand-in for the game's scrolling list (not part of the mod): its rows, as the game calls them; nothing is drawn
// and nothing scrolls. Its mouse input takes the game's last mouse event (Minecraft's, set by the main).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public abstract class GuiSlot {
    protected final Minecraft field_148161_k;
    public int field_148155_a;
    public int field_148158_l;
    public int field_148153_b;
    public int field_148154_c;
    protected final int field_148149_f;

    public GuiSlot(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
        this.field_148161_k = mc;
        this.field_148155_a = width;
        this.field_148158_l = height;
        this.field_148153_b = top;
        this.field_148154_c = bottom;
        this.field_148149_f = slotHeight;
    }

    protected abstract int func_148127_b();

    protected abstract void func_148144_a(int slot, boolean doubleClick, int mouseX, int mouseY);

    protected abstract boolean func_148131_a(int slot);

    protected abstract void func_148123_a();

    protected abstract void func_180791_a(int slot, int x, int y, int height, int mouseX, int mouseY);

    public void func_148134_d(int scrollUpButtonId, int scrollDownButtonId) {
    }

    /** The game's list width. */
    public int func_148139_c() {
        return 220;
    }

    /** The list's mouse input, as the game's: the left button going down over a row, within the list's width, chooses it. */
    public void func_178039_p() {
        Minecraft mc = this.field_148161_k;
        int left = (this.field_148155_a - this.func_148139_c()) / 2;
        int offset = mc.mouseY - this.field_148153_b - 4;
        int slot = offset / this.field_148149_f;
        if (mc.mouseButton == 0 && mc.mouseButtonDown && mc.mouseY <= this.field_148154_c && offset >= 0 && slot < this.func_148127_b()
                && mc.mouseX >= left && mc.mouseX <= left + this.func_148139_c()) {
            this.func_148144_a(slot, false, mc.mouseX, mc.mouseY);
        }
    }

    public void func_148128_a(int mouseX, int mouseY, float partialTicks) {
        this.func_148123_a();
        for (int slot = 0; slot < this.func_148127_b(); slot++) {
            this.func_180791_a(slot, this.field_148155_a / 2 - 110, this.field_148153_b + 4 + slot * this.field_148149_f,
                    this.field_148149_f - 4, mouseX, mouseY);
        }
    }
}
