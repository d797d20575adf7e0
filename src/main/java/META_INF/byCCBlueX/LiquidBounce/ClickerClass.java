package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.client.gui.GuiScreen;

/**
 * The click GUI.
 */
public class ClickerClass extends GuiScreen {
}
