package META_INF.byCCBlueX.LiquidBounce;

/**
 * The world render event: fired once a frame while the world is drawn, with how far the frame
 * stands between the last tick and the next (0..1), which handlers use to place what they draw.
 */
public final class RenderTickEvent extends BaseEvent {
    private final float partialTicks;

    public RenderTickEvent(final float partialTicks) {
        this.partialTicks = partialTicks;
    }

    public float getPartialTicks() {
        return this.partialTicks;
    }
}
