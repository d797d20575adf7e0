package META_INF.byCCBlueX.LiquidBounce;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class Base64Helper {
    private Base64Helper() {
    }

    public static String decode(final String text) {
        return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
    }
}
