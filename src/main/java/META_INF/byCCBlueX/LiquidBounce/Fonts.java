package META_INF.byCCBlueX.LiquidBounce;

/**
 * The client's fonts. Nothing is drawn here, so there is nothing to load.
 */
public final class Fonts {
    private Fonts() {
    }

    public static void loadFonts() {
    }
}
