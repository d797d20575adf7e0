package META_INF.byCCBlueX.LiquidBounce;

/**
 * A frame body that is not a JSON object.
 */
public class InvalidFormatException extends Exception {
    public InvalidFormatException(String message) {
        super(message);
    }
}
