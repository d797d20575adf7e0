package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.client.gui.Gui;

/**
 * Drawing helpers.
 */
public final class RenderUtils {
    /** Milliseconds between the last two frames. */
    public static int deltaTime;

    private RenderUtils() {
    }

    /** A rectangle filled with one colour inside a border of another. */
    public static void drawBorderedRect(float x, float y, float x2, float y2, float width, int borderColor, int fillColor) {
        Gui.func_73734_a((int) x, (int) y, (int) x2, (int) y2, fillColor);
        Gui.func_73734_a((int) x, (int) y, (int) (x + width), (int) y2, borderColor);
        Gui.func_73734_a((int) (x2 - width), (int) y, (int) x2, (int) y2, borderColor);
        Gui.func_73734_a((int) x, (int) y, (int) x2, (int) (y + width), borderColor);
        Gui.func_73734_a((int) x, (int) (y2 - width), (int) x2, (int) y2, borderColor);
    }
}
