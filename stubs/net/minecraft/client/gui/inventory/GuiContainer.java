// Stand-in for the game's container screen (not part of the mod).
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.network.play.client.C0DPacketCloseWindow;

public class GuiContainer extends GuiScreen {
    public Container field_147002_h;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    /** Closing the screen tells the server the window is closed. */
    @Override
    public void func_146281_b() {
        if (this.field_146297_k.field_71439_g != null) {
            this.field_146297_k.func_147114_u().func_147297_a(new C0DPacketCloseWindow(this.field_147002_h.field_75152_c));
        }
    }
}
