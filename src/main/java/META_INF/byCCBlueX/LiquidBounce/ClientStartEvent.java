package META_INF.byCCBlueX.LiquidBounce;

/**
 * Called once the client has started.
 */
public class ClientStartEvent extends ClientBase {
}
