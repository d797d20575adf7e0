package META_INF.byCCBlueX.LiquidBounce;

/**
 * The client's fonts. Nothing is drawn here, so there is nothing to load.
 */
public final class Fonts {
    public static net.minecraft.client.gui.FontRenderer font = net.minecraft.client.Minecraft.func_71410_x().field_71466_p;

    private Fonts() {
    }

    public static void loadFonts() {
    }
}
