package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

/**
 * The client's fonts. Nothing is drawn here, so there is nothing to load.
 */
public final class Fonts {
    public static FontRenderer font = Minecraft.func_71410_x().field_71466_p;

    private Fonts() {
    }

    public static void loadFonts() {
    }
}
