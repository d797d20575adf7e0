package META_INF.byCCBlueX.LiquidBounce;

/**
 * Measures the time since it was made or last reset.
 */
public class Timer {
    private long time = System.currentTimeMillis();

    public boolean hasTimePassed(final long millis) {
        return System.currentTimeMillis() - this.time >= millis;
    }

    public void reset() {
        this.time = System.currentTimeMillis();
    }
}
