package META_INF.byCCBlueX.LiquidBounce;

/**
 * Adds no state or behaviour of its own; everything comes from ClientBase.
 */
public final class PlaceholderModule extends ClientBase {
    public PlaceholderModule() {
    }
}
