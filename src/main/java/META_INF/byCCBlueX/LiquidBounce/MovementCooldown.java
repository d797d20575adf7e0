package META_INF.byCCBlueX.LiquidBounce;

/**
 * A shared cooldown: ready once its delay has passed since the last reset.
 */
public final class MovementCooldown {
    private static final long DELAY = 100L;
    private static final Timer TIMER = new Timer();

    private MovementCooldown() {
    }

    public static boolean isReady() {
        return TIMER.hasTimePassed(DELAY);
    }

    public static void reset() {
        TIMER.reset();
    }
}
