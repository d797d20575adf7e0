// Stand-in for the game's death screen (not part of the mod).
package net.minecraft.client.gui;

public class GuiGameOver extends GuiScreen {
    public int field_146347_a;

    @Override
    public void func_73876_c() {
        this.field_146347_a++;
    }
}
