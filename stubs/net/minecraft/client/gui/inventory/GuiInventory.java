// Stand-in for the game's inventory screen (not part of the mod).
package net.minecraft.client.gui.inventory;

import net.minecraft.inventory.Container;

public class GuiInventory extends GuiContainer {
    public GuiInventory(Container container) {
        super(container);
    }
}
