package META_INF.byCCBlueX.LiquidBounce;

/**
 * Adds no state or behaviour of its own; everything comes from BaseEvent.
 */
public final class PlaceholderModule extends BaseEvent {
    public PlaceholderModule() {
    }
}
