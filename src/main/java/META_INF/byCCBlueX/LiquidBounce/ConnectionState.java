package META_INF.byCCBlueX.LiquidBounce;

/**
 * The state of a socket connection.
 */
public enum ConnectionState {
    CONNECTED, DISCONNECTED, CLOSED
}
