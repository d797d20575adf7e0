package META_INF.byCCBlueX.LiquidBounce;

import org.apache.logging.log4j.LogManager;

/**
 * Gives a class its log: each line goes to the class's log4j logger.
 */
public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static LogSink getLogger(Class<?> owner) {
        return LogManager.getLogger(owner)::info;
    }
}
