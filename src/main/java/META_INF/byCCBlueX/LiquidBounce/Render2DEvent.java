package META_INF.byCCBlueX.LiquidBounce;

/**
 * The screen render event: fired once a frame after the world, while the in-game overlay is drawn, with how far the
 * frame stands between the last tick and the next (0..1).
 */
public final class Render2DEvent extends BaseEvent {
    private final float partialTicks;

    public Render2DEvent(final float partialTicks) {
        this.partialTicks = partialTicks;
    }

    public float getPartialTicks() {
        return this.partialTicks;
    }
}
