package META_INF.byCCBlueX.LiquidBounce;

/**
 * The client that a socket connection belongs to: the connection hands it to its listener with each frame it reads.
 */
public class EntryVisitor {
}
