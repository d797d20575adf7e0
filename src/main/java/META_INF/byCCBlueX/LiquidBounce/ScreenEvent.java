package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.client.gui.GuiScreen;

/**
 * A screen being opened (null when the open one is closed).
 */
public final class ScreenEvent extends BaseEvent {
    private final GuiScreen guiScreen;

    public ScreenEvent(final GuiScreen guiScreen) {
        this.guiScreen = guiScreen;
    }

    public GuiScreen getGuiScreen() {
        return this.guiScreen;
    }
}
