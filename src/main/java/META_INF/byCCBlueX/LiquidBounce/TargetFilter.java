package META_INF.byCCBlueX.LiquidBounce;

/**
 * Which kinds of entities the client takes as targets; the toggle command switches them.
 */
public final class TargetFilter {
    public static boolean players = true;
    public static boolean mobs = true;
    public static boolean animals = false;
    public static boolean invisible = false;

    private TargetFilter() {
    }
}
