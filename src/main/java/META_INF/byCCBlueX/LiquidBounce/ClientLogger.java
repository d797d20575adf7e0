package META_INF.byCCBlueX.LiquidBounce;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ClientLogger {
    public static final Logger logger = LogManager.getLogger("Client");

    private ClientLogger() {
    }

    public static Logger getLogger() {
        return logger;
    }

    public static void flush() {
        System.out.flush();
        System.err.flush();
    }
}
