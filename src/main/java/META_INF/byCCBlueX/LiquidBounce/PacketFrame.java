package META_INF.byCCBlueX.LiquidBounce;

/**
 * One frame of the client's socket connections.
 */
public class PacketFrame {
}
