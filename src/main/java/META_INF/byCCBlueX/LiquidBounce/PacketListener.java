package META_INF.byCCBlueX.LiquidBounce;

/**
 * A listener of the client's event bus.
 */
public class PacketListener {
}
