package META_INF.byCCBlueX.LiquidBounce;

/**
 * Where a connection writes its log lines.
 */
public interface LogSink {
    void log(String message);
}
