package META_INF.byCCBlueX.LiquidBounce;

/**
 * Counts ticks since it was made or last reset.
 */
public final class TimerUtil {
    private int ticks;

    public void tick() {
        this.ticks++;
    }

    public boolean hasPassed(final int ticks) {
        return this.ticks >= ticks;
    }

    public void reset() {
        this.ticks = 0;
    }
}
