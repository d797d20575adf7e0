// Stand-in for the game's title screen (not part of the mod): a plain screen with no buttons of its own.
package net.minecraft.client.gui;

public class GuiMainMenu extends GuiScreen {
}
