package META_INF.byCCBlueX.LiquidBounce;

/**
 * The account manager.
 */
public final class AltManager {
    private AltManager() {
    }

    public static void load() {
    }
}
