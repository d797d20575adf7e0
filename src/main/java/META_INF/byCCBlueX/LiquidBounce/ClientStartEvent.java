package META_INF.byCCBlueX.LiquidBounce;

/**
 * The event that Client2.onClientStart() passes to the listeners.
 */
public class ClientStartEvent extends ClientBase {
}
