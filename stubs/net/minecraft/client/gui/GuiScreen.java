// Stand-in for the game's screen (not part of the mod): the game's calls into a screen, with its buttons.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    public List<GuiButton> field_146292_n = new ArrayList<>();
    public FontRenderer field_146289_q;

    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        this.func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : this.field_146292_n) {
            button.func_146112_a(this.field_146297_k, mouseX, mouseY);
        }
    }

    protected void func_73869_a(char typedChar, int keyCode) throws java.io.IOException {
        if (keyCode == 1) {
            this.field_146297_k.func_147108_a(null);
        }
    }

    /** A left click on an enabled button under the mouse performs it. */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws java.io.IOException {
        if (mouseButton == 0) {
            for (GuiButton button : new ArrayList<>(this.field_146292_n)) {
                if (button.func_146116_c(this.field_146297_k, mouseX, mouseY)) {
                    this.func_146284_a(button);
                }
            }
        }
    }

    protected void func_146286_b(int mouseX, int mouseY, int state) {
    }

    protected void func_146284_a(GuiButton button) throws java.io.IOException {
    }

    public void func_73876_c() {
    }

    public void func_146281_b() {
    }

    /** The mouse's input, as the game's: the mouse's last event is a click at its place, or a button let go there. */
    public void func_146274_d() throws java.io.IOException {
        Minecraft mc = this.field_146297_k;
        if (mc.mouseButtonDown) {
            this.func_73864_a(mc.mouseX, mc.mouseY, mc.mouseButton);
        } else if (mc.mouseButton != -1) {
            this.func_146286_b(mc.mouseX, mc.mouseY, mc.mouseButton);
        }
    }

    public boolean func_73868_f() {
        return true;
    }

    public void func_146278_c(int tint) {
    }

    public void func_146276_q_() {
    }

    /** A key typed on this screen, as the game passes it. */
    public void keyTyped(char typedChar, int keyCode) throws java.io.IOException {
        this.func_73869_a(typedChar, keyCode);
    }

    /** A mouse click on this screen, as the game passes it. */
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) throws java.io.IOException {
        this.func_73864_a(mouseX, mouseY, mouseButton);
    }

    /** A mouse button let go on this screen, as the game passes it. */
    public void mouseReleased(int mouseX, int mouseY, int state) {
        this.func_146286_b(mouseX, mouseY, state);
    }
}
